package de.dorleto.android.baby;

import static de.dorleto.android.baby.CalendarTest.db;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.dorleto.android.baby.view.vaccination_record.VaccinationLogActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListActivity;

/** The Impfpass logs, through the screens all three kinds of log share (see MaternityLogTest.walkThroughLogScreens). */
@RunWith(RobolectricTestRunner.class)
public class VaccinationLogTest {

    @Test
    public void logIsAddedFilledAssignedAndDeleted() throws IOException {
        MaternityLogTest.walkThroughLogScreens("Impfpass", VaccinationLogActivity.class, VaccinationLogListActivity.class, VaccinationLogDetailActivity.class,
                db().getVaccinationLogEntityDao(), db().getVaccinationLogItemEntityDao(),
                () -> db().getVaccinationLogEntityDao().loadAll().get(0).getBabyId(),
                () -> db().getVaccinationLogItemEntityDao().loadAll().get(0).getImageUri());
    }
}
