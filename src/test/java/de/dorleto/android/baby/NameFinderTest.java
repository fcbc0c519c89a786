/*
 * Tests the name finder against a local BackendServer, whose URL is handed over in the
 * ApiModule.ENDPOINT_PROPERTY system property. The property is set before each test and cleared
 * after it. The test opens the list from the drawer, then waits for the rows that load from the
 * backend after each filter change: first the gender spinner, then the letter spinner. Finally it
 * taps a name and checks origin and meaning on the detail screen built from the started intent.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.DrawerNavigation.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.view.names.NameFinderDetailActivity;
import de.dorleto.android.baby.view.names.NameFinderListActivity;

/** Baby names from the backend by gender and initial letter, and a name's origin and meaning. */
@RunWith(RobolectricTestRunner.class)
public class NameFinderTest {

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = new BackendServer();
        backend.start();
        // The server is started first, so its url is known when the property is set.
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        // Clearing the property keeps it from carrying over to later tests in the same JVM.
        System.clearProperty(ApiModule.ENDPOINT_PROPERTY);
        // backend stays null if the server's constructor throws in setUp.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void filtersByGenderAndLetterAndShowsAName() {
        NameFinderListActivity activity = Robolectric.buildActivity(NameFinderListActivity.class,
                DrawerNavigation.open("Namensfinder")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.contentView);
        // The unfiltered start shows boys' names with A; waitFor polls because the rows arrive
        // from the backend in the background.
        waitFor("the boys' names with A", () -> names(list).equals("Alexander, Anton"));

        // The user picks girls' names, then the letter E.
        activity.onUserInteraction();
        ((Spinner) activity.findViewById(R.id.secondary_filter_spinner_1)).setSelection(1);
        // Idling runs the selection listener, which reloads the list for the new gender.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the girls' names with A", () -> names(list).equals("Amelie, Anna"));
        Spinner letters = (Spinner) activity.findViewById(R.id.secondary_filter_spinner_2);
        // Position 4 of the letter spinner is E, as the next assertion confirms.
        letters.setSelection(4);
        assertEquals("E", letters.getSelectedItem().toString());
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the girls' names with E", () -> names(list).equals("Ella, Emma"));

        // Row 1 of "Ella, Emma" is Emma, whose detail screen is checked below.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameFinderDetailActivity.class.getName(), detail.getComponent().getClassName());
        NameFinderDetailActivity detailActivity = Robolectric.buildActivity(NameFinderDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Emma", text(detailActivity, R.id.name_detail_name));
        assertEquals("Herkunft: germanisch", text(detailActivity, R.id.name_detail_origin));
        assertEquals("Bedeutung: die Große", text(detailActivity, R.id.name_detail_meaning));
    }

    /** The names the list shows, comma-separated. */
    private static String names(ListView list) {
        // While the list is not visible it counts as empty, so a wait only matches once the list
        // is shown.
        if (list.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        // Only child views are read, i.e. the rows that are laid out, not every row in the
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText());
        }
        return names.toString();
    }

    private static String text(NameFinderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
