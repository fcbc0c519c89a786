/*
 * Drives the check-up guide under Robolectric. fromDrawer stores a region in the default shared
 * preferences, builds HomeActivity, clicks the matching drawer entry and returns the intent that
 * click started, and each test builds ProvisionListActivity from that intent. Clicking a top-level
 * row swaps in a sub-list inside the same activity, clicking a sub-list row starts
 * ProvisionDetailActivity, and the toolbar's navigation button returns to the top list. After
 * every build or click the main looper is idled so posted work runs before the assertions read
 * views, and row and subtitle read the adapter's ProvisionModel text and the support action bar
 * subtitle.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.dorleto.android.baby.data.model.ProvisionModel;
import de.dorleto.android.baby.item.EntryItem;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.provision.ProvisionDetailActivity;
import de.dorleto.android.baby.view.provision.ProvisionListActivity;

/** The check-up guide (Vorsorge) from the drawer, its sub-lists and the detail pages. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionTest {

    /** Opens Home in the given region and taps the drawer entry with the given title. */
    static Intent fromDrawer(String region, String title) {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the region is stored before HomeActivity is built on
        // the next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.BundeslaenderKey), region).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new PocketKnifeIntents(app).getHomeIntent(false)).setup().get();
        // Runs work that setup posted to the main looper before the drawer list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView nav = (ListView) home.findViewById(R.id.nav_list);
        // Checks every adapter position; section rows and other non-EntryItem items are skipped,
        // and only an exact title match counts.
        for (int i = 0; i < nav.getCount(); i++) {
            Object item = nav.getItemAtPosition(i);
            if (item instanceof EntryItem && ((EntryItem) item).title.equals(title)) {
                // The position doubles as the id and no row view is passed; the activity the click
                // starts is recorded by the shadow, and the first matching entry wins.
                nav.performItemClick(null, i, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // fail throws, so the null return after it is never reached.
        fail("no drawer entry " + title + " in " + region);
        return null;
    }

    private static String subtitle(AppCompatActivity activity) {
        // String.valueOf turns a null subtitle into "null", so a missing subtitle fails the
        // equality checks instead of throwing.
        return String.valueOf(activity.getSupportActionBar().getSubtitle());
    }

    /** The toolbar's navigation button: the up arrow on a sub-list. */
    private static View upButton(AppCompatActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child of the toolbar is taken as the navigation button.
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        fail("no navigation button");
        return null;
    }

    private static String row(ListView list, int position) {
        // Assumes the adapter holds ProvisionModel items; any other item type throws
        // ClassCastException.
        return ((ProvisionModel) list.getItemAtPosition(position)).getText();
    }

    @Test
    public void checkUpsOpenSubListsAndDetailsAndGoBack() {
        Intent intent = fromDrawer("Bayern", "Vorsorge und Impfen");
        // With the region "Bayern" the drawer entry must carry the file extra "vorsorge_bayern".
        assertEquals("vorsorge_bayern", intent.getStringExtra(PocketKnifeIntents.EXTRA_FILE));
        ProvisionListActivity provision = Robolectric.buildActivity(ProvisionListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) provision.findViewById(android.R.id.list);
        assertEquals("U-Untersuchungen", row(list, 0));
        assertEquals("Vorsorge und Impfen", subtitle(provision));
        assertNotNull(((ImageView) provision.findViewById(R.id.imgProvisionHeadline)).getDrawable());

        // This click starts no activity: the same activity now shows the sub-list, so the list is
        // looked up again and the subtitle becomes the row's title.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) provision.findViewById(android.R.id.list);
        assertEquals("U-Untersuchungen", subtitle(provision));
        assertTrue(row(list, 0).startsWith("U1"));

        list.performItemClick(null, 0, 0);
        // A sub-list row, unlike a top-level row, starts the detail screen, and its intent is
        // captured here.
        Intent detailIntent = shadowOf(provision).getNextStartedActivity();
        assertEquals(ProvisionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ProvisionDetailActivity detail = Robolectric.buildActivity(ProvisionDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subtitle(detail).startsWith("U1"));
        WebView page = (WebView) detail.findViewById(R.id.provision_detail_html);
        // The page text is checked through the last loadDataWithBaseURL call; a page without a
        // picture must leave the image view GONE.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Apgar"));
        assertEquals(View.GONE, detail.findViewById(R.id.provision_detail_image).getVisibility());

        upButton(provision).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) provision.findViewById(android.R.id.list);
        assertEquals("U-Untersuchungen", row(list, 0));
        assertEquals("Vorsorge und Impfen", subtitle(provision));
        // Going up must show the top list again in the same activity; isFinishing being false
        // shows the activity was not closed.
        assertFalse(provision.isFinishing());
    }

    @Test
    public void upArrowStillLeadsBackAfterASubListIsRotated() {
        ActivityController<ProvisionListActivity> controller = Robolectric.buildActivity(ProvisionListActivity.class,
                fromDrawer("Berlin", "Vorsorge und Impfen")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) controller.get().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // sub-list subtitle must survive it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U-Untersuchungen", subtitle(controller.get()));

        // After recreation the up button must still lead from the sub-list to the top list.
        upButton(controller.get()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vorsorge und Impfen", subtitle(controller.get()));
        assertEquals("U-Untersuchungen", row((ListView) controller.get().findViewById(android.R.id.list), 0));
    }

    @Test
    public void pregnancyPageShowsItsPictureWithTheLinkedCredit() {
        Intent intent = fromDrawer("Baden-Württemberg", "Vorsorge in der Schwangerschaft");
        assertEquals("pregnancy_baden_wuerttemberg", intent.getStringExtra(PocketKnifeIntents.EXTRA_FILE));
        ProvisionListActivity provision = Robolectric.buildActivity(ProvisionListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vorsorge in der Schwangerschaft", subtitle(provision));
        ListView list = (ListView) provision.findViewById(android.R.id.list);
        int nutrition = 0;
        while (!row(list, nutrition).equals("Ernährung")) nutrition++;
        list.performItemClick(null, nutrition, nutrition);

        ProvisionDetailActivity detail = Robolectric.buildActivity(ProvisionDetailActivity.class,
                shadowOf(provision).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) detail.findViewById(R.id.provision_detail_image)).getDrawable());
        TextView credit = (TextView) detail.findViewById(R.id.provision_detail_copy);
        assertEquals("Bild: Beispielbild", credit.getText().toString());
        assertTrue(credit.getUrls().length == 1 && credit.getUrls()[0].getURL().startsWith("https://"));
    }
}
