/*
 * Tests that choosing a region reschedules the check-up entries of stored babies and switches the
 * toolbar logo and the drawer entries. storeBaby saves a baby through BabyHelper.add, and dates
 * counts that baby's CalendarEntity rows. The region is chosen in BundeslaenderActivity, which is
 * reached from SplashActivity or built from an intent, or in PersonalDataActivity's "region"
 * dialog. choose clicks the list position that the region has in R.array.bundeslaender.
 * drawerTitles and openFromDrawer work on the nav_list of any activity that has one, and findAll
 * collects views by id.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.CalendarEntityDao;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.item.EntryItem;
import de.dorleto.android.baby.item.Item;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.activity.BundeslaenderActivity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.PersonalDataActivity;
import de.dorleto.android.baby.view.activity.SplashActivity;

/** The region choice recomputes the babies' check-ups; logo and drawer follow the region. */
@RunWith(RobolectricTestRunner.class)
public class RegionTest {

    @Test
    public void regionChoiceRecomputesDatesAndSetsLogoAndDrawer() {
        BabyEntity baby = storeBaby("Lena", false, 30, 0);
        assertEquals(20, dates(baby)); // termine.plist while no region is set: birth + 19

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper clock 2.5 seconds ahead so delayed work posted by the splash runs
        // before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        BundeslaenderActivity regions = Robolectric.buildActivity(BundeslaenderActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        choose((ListView) regions.findViewById(R.id.listview), "Baden-Württemberg");
        // The dates are checked only once the region screen has finished.
        DrawerNavigation.waitFor("the dates", regions::isFinishing);
        assertEquals(23, dates(baby)); // termine_baden_wuerttemberg.plist: birth + 22

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(regions).getNextStartedActivity()).setup().get();
        // The logo is compared by the drawable resource id it was created from.
        assertEquals(R.drawable.logo_bw, logo(home));
        List<String> drawer = drawerTitles(home);
        assertTrue(drawer.contains("Schwangerschaftshotline"));
        assertTrue(drawer.contains(home.getString(R.string.diary_normal_title)));

        // second change in the same run, from the personal data form
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class,
                openFromDrawer(home, "Persönliche Daten")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> buttons = new ArrayList<>();
        // findAll returns views in depth-first document order; the last setDateButton is the one
        // that opens the "region" dialog fragment looked up below.
        findAll(personal.getWindow().getDecorView(), R.id.setDateButton, buttons);
        buttons.get(buttons.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ((DialogFragment) personal.getSupportFragmentManager()
                .findFragmentByTag("region")).getDialog();
        choose(picker.getListView(), "Bayern");
        // The new region takes effect only after the save menu item; with Bayern the count drops
        // back to 20 and the logo and drawer entries change with it.
        shadowOf(personal).clickMenuItem(R.id.menu_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, dates(baby)); // termine_bayern.plist without the extra check-ups, no leftovers
        assertEquals(R.drawable.logo, logo(personal));
        drawer = drawerTitles(personal);
        assertTrue(drawer.contains("AOK-Baby-Hotline"));
        assertTrue(drawer.contains(personal.getString(R.string.diary_title)));
    }

    @Test
    public void sachsenAnhaltHasItsOwnScheduleAndProvisionsButNoHotline() {
        BabyEntity baby = storeBaby("Paul", true, 30, 0);
        BundeslaenderActivity regions = Robolectric.buildActivity(BundeslaenderActivity.class,
                new PocketKnifeIntents(RuntimeEnvironment.getApplication()).getBundeslaenderIntent(true)).setup().get();
        choose((ListView) regions.findViewById(R.id.listview), "Sachsen-Anhalt");
        DrawerNavigation.waitFor("the dates", regions::isFinishing);
        assertEquals(22, dates(baby)); // termine_sa.plist: birth + 21

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(regions).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.logo, logo(home));
        List<String> drawer = drawerTitles(home);
        assertFalse(drawer.contains("Schwangerschaftshotline") || drawer.contains("AOK-Baby-Hotline"));
        // The Vorsorge drawer entry must point at the region's own file "vorsorge_sa".
        assertEquals("vorsorge_sa", openFromDrawer(home, "Vorsorge und Impfen").getStringExtra(PocketKnifeIntents.EXTRA_FILE));
    }

    private static void choose(ListView list, String region) {
        // The position is the region's index in R.array.bundeslaender, so the list must show that
        // array in the same order; an unknown region gives index -1.
        int position = java.util.Arrays.asList(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.bundeslaender)).indexOf(region);
        // A real row view is rendered and passed so the click handler receives a view, as it would
        // with a tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logo(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        // getCreatedFromResId gives the resource id the toolbar logo was loaded from.
        return shadowOf(toolbar.getLogo()).getCreatedFromResId();
    }

    static List<String> drawerTitles(Activity activity) {
        ListView nav = (ListView) activity.findViewById(R.id.nav_list);
        List<String> titles = new ArrayList<>();
        // Section rows are skipped; every other item is cast to EntryItem and its title collected.
        for (int i = 0; i < nav.getAdapter().getCount(); i++) {
            Item item = (Item) nav.getAdapter().getItem(i);
            if (!item.isSection()) {
                titles.add(((EntryItem) item).title);
            }
        }
        return titles;
    }

    static Intent openFromDrawer(FragmentActivity activity, String title) {
        ListView nav = (ListView) activity.findViewById(R.id.nav_list);
        int position = 0;
        // Advances past sections and non-matching titles; there is no upper bound, so the title
        // must be in the drawer.
        while (!(nav.getAdapter().getItem(position) instanceof EntryItem)
                || !((EntryItem) nav.getAdapter().getItem(position)).title.equals(title)) {
            position++;
        }
        nav.performItemClick(nav.getAdapter().getView(position, null, nav), position, position);
        // Returns the intent the click started, recorded by the activity's shadow.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void findAll(View view, int id, List<View> found) {
        // Visits the view before its children, depth first, so found keeps layout order.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    static long dates(BabyEntity baby) {
        // Counts the CalendarEntity rows whose BabyId matches the baby's id.
        return BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication()).getDaoSession()
                .getCalendarEntityDao().queryBuilder().where(CalendarEntityDao.Properties.BabyId.eq(baby.getId())).count();
    }

    /** Stores a baby born the given days ago the way the app's save task does (BabyHelper.add). */
    static BabyEntity storeBaby(String name, boolean boy, int daysOld, int additional) {
        AppComponent app = BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication());
        CryptoUtil crypto = new CryptoUtil(app.getCrypto(), app.getEntity());
        // Builds BabyHelper from the app component's database, DAO session and storage manager,
        // and gives it a CalendarHelper that shares the same CryptoUtil.
        BabyHelper babyHelper = new BabyHelper(app.getDb(), app.getDaoSession(),
                new CalendarHelper(app.getDb(), app.getDaoSession(), app.getApplication(), crypto),
                app.getExternalStorageManager());
        Calendar birth = Calendar.getInstance();
        // The birth date is now minus daysOld days, keeping the current time of day.
        birth.add(Calendar.DAY_OF_YEAR, -daysOld);
        BabyEntity baby = new BabyEntity();
        // The name is stored encrypted.
        baby.setName(crypto.encrypt(name));
        baby.setGender(boy);
        baby.setBirthdate(birth.getTime());
        baby.setAdditional(additional);
        babyHelper.add(baby);
        return baby;
    }
}
