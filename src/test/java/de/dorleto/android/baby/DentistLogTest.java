/*
 * Checks the Zahnpass logs by handing MaternityLogTest.walkThroughLogScreens the drawer title, the
 * three log screens and the two DAOs.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.CalendarTest.db;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.dorleto.android.baby.view.dentist.DentistLogActivity;
import de.dorleto.android.baby.view.dentist.DentistLogDetailActivity;
import de.dorleto.android.baby.view.dentist.DentistLogListActivity;

/** The Zahnpass logs, through the screens all three kinds of log share (see MaternityLogTest.walkThroughLogScreens). */
@RunWith(RobolectricTestRunner.class)
public class DentistLogTest {

    @Test
    public void logIsAddedFilledAssignedAndDeleted() throws IOException {
        // The two suppliers defer their queries until they are called, because loadAll().get(0)
        // throws IndexOutOfBoundsException while a table is still empty.
        MaternityLogTest.walkThroughLogScreens("Zahnpass", DentistLogActivity.class, DentistLogListActivity.class, DentistLogDetailActivity.class,
                db().getDentistLogEntityDao(), db().getDentistLogItemEntityDao(),
                () -> db().getDentistLogEntityDao().loadAll().get(0).getBabyId(),
                () -> db().getDentistLogItemEntityDao().loadAll().get(0).getImageUri());
    }
}
