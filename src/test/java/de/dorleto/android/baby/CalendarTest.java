/*
 * Drives the calendar screens under Robolectric. Each test calls start, which checks that an
 * intent targets the expected class, builds that activity and drains the main looper. The test
 * then follows the next started intent to the following screen. Dates are either entered through
 * the UI or inserted through db, which returns the DAO session the app itself writes through, so
 * assertions on stored rows see the app's writes. The static helpers after the tests are imported
 * by the other screen tests, so a change to their behaviour reaches those tests too.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.calendar.CalendarActivity;
import de.dorleto.android.baby.view.calendar.CalendarListFragment;
import de.dorleto.android.baby.view.calendar.CalendarMonthFragment;
import de.dorleto.android.baby.view.calendar.DateDetailActivity;
import de.dorleto.android.baby.view.calendar.NewDateActivity;
import de.dorleto.android.baby.view.widget.LinearListView;

/** The calendar's list and month tabs, a new date, its details and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Test
    public void newDateShowsInBothTabsAndIsDeletedFromItsDetails() {
        // The drawer entry's intent must target CalendarActivity, or start fails its class check.
        // The add menu item then starts the new-date screen, whose intent is taken from the
        // activity's queue of started intents.
        CalendarActivity calendar = start(CalendarActivity.class, DrawerNavigation.open("Kalender"));
        shadowOf(calendar).clickMenuItem(R.id.menu_add);
        NewDateActivity newDate = start(NewDateActivity.class, shadowOf(calendar).getNextStartedActivity());

        // In layout order the first EditText holds the title and the second the note; the detail
        // screen later shows them as title and notice.
        List<EditText> fields = views(newDate.findViewById(R.id.settings_content), EditText.class);
        fields.get(0).setText("Kinderarzt");
        fields.get(1).setText("Impfbuch mitnehmen");
        pickTodayAt2359(newDate);
        // The date button's label reflects the picked time, so its ending confirms that the picker
        // dialog's OK was delivered before saving.
        assertTrue(((Button) newDate.findViewById(R.id.setDateButton)).getText().toString().endsWith("23:59 Uhr"));

        shadowOf(newDate).clickMenuItem(R.id.menu_save);
        shadowOf(newDate).clickMenuItem(R.id.menu_save); // a double tap saves once
        // Saving leads back to the calendar, and waitForStart keeps that intent so the calendar
        // can be rebuilt from it.
        Intent back = waitForStart(newDate);
        // Exactly one row after two save taps shows that the second tap stored nothing.
        List<CalendarEntity> rows = db().getCalendarEntityDao().loadAll();
        assertEquals(1, rows.size());
        assertFalse(rows.get(0).getTitle().contains("Kinderarzt")); // stored encrypted

        // list tab: a date header, then the row
        calendar = start(CalendarActivity.class, back);
        // The list fills asynchronously, so its adapter may be null at first; the two items are
        // the day's header at position 0 and the date at position 1.
        ListFragment list = fragment(calendar, CalendarListFragment.class);
        DrawerNavigation.waitFor("the dates", () -> list.getListAdapter() != null && list.getListAdapter().getCount() == 2);
        ListView listView = list.getListView();
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Kinderarzt", ((TextView) row.findViewById(R.id.calendar_list_name)).getText().toString());
        // The row shows the bare time 23:59, without the suffix that the button label carries.
        assertEquals("23:59", ((TextView) row.findViewById(R.id.calendar_list_title)).getText().toString());

        // month tab: today is marked and selected, its list holds the date
        CalendarMonthFragment month = fragment(calendar, CalendarMonthFragment.class);
        // The Caldroid calendar is a child fragment of the month fragment, not a fragment of the
        // activity, so the fragment helper would not find it.
        CaldroidFragment caldroid = (CaldroidFragment) month.getChildFragmentManager().getFragments().get(0);
        // A single entry in the background map means only one day carries a marker.
        assertEquals(1, caldroid.getBackgroundForDateTimeMap().size());
        // The current pager index, reduced modulo 4, picks the grid fragment on screen; for
        // example, index 1001 gives fragment 1.
        DateGridFragment grid = caldroid.getFragments().get(caldroid.getDateViewPager().getCurrentItem() % 4);
        int cell = 0;
        while (!grid.getGridAdapter().getDatetimeList().get(cell).isSameDayAs(DateTime.today(TimeZone.getDefault()))) cell++;
        // Clicking the cell selects the day, and idle lets the month list below the grid refresh
        // before its count is read.
        grid.getGridView().performItemClick(null, cell, cell);
        idle();
        LinearListView monthList = (LinearListView) month.getView().findViewById(R.id.month_list_calendar);
        assertEquals(1, monthList.getAdapter().getCount());
        // Tapping the single entry opens its details, which must repeat the title, note and time.
        monthList.getChildAt(0).performClick();
        DateDetailActivity detail = start(DateDetailActivity.class, shadowOf(calendar).getNextStartedActivity());
        assertEquals("Kinderarzt", ((TextView) detail.findViewById(R.id.calendarDetailsTitle)).getText().toString());
        assertEquals("Impfbuch mitnehmen", ((TextView) detail.findViewById(R.id.calendarDetailsNotice)).getText().toString());
        assertEquals("23:59", ((TextView) detail.findViewById(R.id.calendarDetailsTimeDescribe)).getText().toString());

        // A user's own date offers a delete item, unlike the check-up detail in the next test,
        // where the item is absent.
        assertNotNull(((Toolbar) detail.findViewById(R.id.toolbar_actionbar)).getMenu().findItem(R.id.menu_delete));
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        // After confirming, the detail screen returns to the calendar and the row is gone from the
        // table.
        confirm();
        assertEquals(CalendarActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, db().getCalendarEntityDao().count());
    }

    @Test
    public void checkUpOfABabyShowsThePromptAndCannotBeDeleted() {
        // With a baby stored, the list must hold more than one item, and position 1 is then a
        // check-up prompt for Ben.
        RegionTest.storeBaby("Ben", true, 2, 0);
        CalendarActivity calendar = start(CalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class));
        ListFragment list = fragment(calendar, CalendarListFragment.class);
        DrawerNavigation.waitFor("the check-ups", () -> list.getListAdapter() != null && list.getListAdapter().getCount() > 1);
        ListView listView = list.getListView();
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Ben", ((TextView) row.findViewById(R.id.calendar_list_name)).getText().toString());
        assertEquals("Vorsorgetermin vereinbaren:", ((TextView) row.findViewById(R.id.calendar_list_describe)).getText().toString());
        // Clicking the check-up row opens the same detail screen. Here it hides the title and has
        // no delete item, so a generated check-up cannot be removed.
        listView.performItemClick(row, 1, 1);
        DateDetailActivity detail = start(DateDetailActivity.class, shadowOf(calendar).getNextStartedActivity());
        assertEquals("Vorsorgetermin vereinbaren:", ((TextView) detail.findViewById(R.id.calendarDetailsTimeDescribe)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.calendarDetailsTitle).getVisibility());
        assertNull(((Toolbar) detail.findViewById(R.id.toolbar_actionbar)).getMenu().findItem(R.id.menu_delete));
    }

    @Test
    public void aRowReusedFromACheckUpDropsItsExtraText() {
        // The region preference is committed synchronously before any activity starts, so the list
        // already sees Bayern when it builds its entries.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.BundeslaenderKey), "Bayern").commit();
        RegionTest.storeBaby("Ben", true, 300, 1);
        CalendarEntity midwife = new CalendarEntity();
        midwife.setTitle("Hebamme");
        // 86_400_000 ms is 24 hours, so the own date falls one day after now.
        midwife.setDate(new Date(System.currentTimeMillis() + 86_400_000L));
        db().getCalendarEntityDao().insert(midwife);
        CalendarActivity calendar = start(CalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class));
        ListFragment list = fragment(calendar, CalendarListFragment.class);
        DrawerNavigation.waitFor("the dates", () -> list.getListAdapter() != null && list.getListAdapter().getCount() > 3);
        ListView listView = list.getListView();
        // Both indices start at -1. checkUp keeps the first entry with non-empty additional text,
        // and own keeps the last entry titled Hebamme; items that are not CalendarEntity, such as
        // headers, are skipped.
        int checkUp = -1, own = -1;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (!(item instanceof CalendarEntity)) continue;
            CalendarEntity entry = (CalendarEntity) item;
            if (checkUp < 0 && entry.getAdditionalText() != null && !entry.getAdditionalText().isEmpty()) checkUp = i;
            if ("Hebamme".equals(entry.getTitle())) own = i;
        }
        View row = listView.getAdapter().getView(checkUp, null, listView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.calendar_list_additional).getVisibility());
        // Passing the check-up's row as convertView makes the adapter reuse it for the own date.
        // Its additional text must be hidden again rather than left visible from the previous
        // binding.
        row = listView.getAdapter().getView(own, row, listView);
        assertEquals("Hebamme", ((TextView) row.findViewById(R.id.calendar_list_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.calendar_list_additional).getVisibility());
    }

    @Test
    public void monthTabKeepsItsCalendarSettingsWhenRecreated() {
        // setup runs the activity through its start-up lifecycle. recreate then destroys and
        // rebuilds it as a configuration change would, and idle lets the restored fragments
        // attach.
        ActivityController<CalendarActivity> calendar = Robolectric.buildActivity(CalendarActivity.class).setup();
        idle();
        calendar.recreate();
        idle();
        CalendarMonthFragment month = fragment(calendar.get(), CalendarMonthFragment.class);
        CaldroidFragment caldroid = (CaldroidFragment) month.getChildFragmentManager().getFragments().get(0);
        // The default of true makes a missing argument fail as well, so the assertion needs the
        // flag restored as false.
        assertFalse(caldroid.getArguments().getBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true));
    }

    @Test
    public void newDateNeedsTitleAndDate() {
        NewDateActivity newDate = start(NewDateActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewDateActivity.class));
        // Each invalid save shows an alert, and idle lets it appear before alertMessage reads the
        // latest one.
        shadowOf(newDate).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals(newDate.getString(R.string.add_termin_error_bad_tile), alertMessage());
        // A title of only spaces fails the same check as an empty one.
        views(newDate.findViewById(R.id.settings_content), EditText.class).get(0).setText("  ");
        shadowOf(newDate).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals(newDate.getString(R.string.add_termin_error_bad_tile), alertMessage());
        views(newDate.findViewById(R.id.settings_content), EditText.class).get(0).setText("Hebamme");
        shadowOf(newDate).clickMenuItem(R.id.menu_save);
        idle();
        // Once a title is set, the missing date is reported next, and none of the three attempts
        // writes a row.
        assertEquals(newDate.getString(R.string.add_termin_error_date), alertMessage());
        assertEquals(0, db().getCalendarEntityDao().count());
    }

    @Test
    public void homeShowsADateWithoutANote() {
        NewDateActivity newDate = start(NewDateActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewDateActivity.class));
        views(newDate.findViewById(R.id.settings_content), EditText.class).get(0).setText("Hebamme");
        pickTodayAt2359(newDate);
        shadowOf(newDate).clickMenuItem(R.id.menu_save);
        // The started intent is awaited but not followed, so saving has finished before Home reads
        // its dates.
        waitForStart(newDate);

        HomeActivity home = start(HomeActivity.class, new Intent(newDate, HomeActivity.class));
        // The home dates list also puts the date at position 1. Without a note, the title fills
        // the notice field and the time fills the description.
        ListView dates = (ListView) home.getHomeDatesFragment().getView().findViewById(android.R.id.list);
        View row = dates.getAdapter().getView(1, null, dates);
        assertEquals("Hebamme", ((TextView) row.findViewById(R.id.calendar_home_list_notice)).getText().toString());
        assertEquals("23:59", ((TextView) row.findViewById(R.id.calendar_home_list_describe)).getText().toString());
    }

    // ---- helpers shared with the other screen tests ----

    /** Sets the new date's date and time in its picker dialog: today, 23:59. */
    static void pickTodayAt2359(NewDateActivity newDate) {
        // The date button opens one dialog holding both pickers, and the latest dialog is taken to
        // be that one.
        newDate.findViewById(R.id.setDateButton).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Today is read in the default time zone, the same zone DateTime.today uses in the month
        // tab check.
        Calendar today = Calendar.getInstance();
        views(picker.getWindow().getDecorView(), DatePicker.class).get(0)
                .updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        TimePicker time = views(picker.getWindow().getDecorView(), TimePicker.class).get(0);
        time.setCurrentHour(23);
        time.setCurrentMinute(59);
        // The dialog's buttons are found by their label, and only the one reading OK is clicked,
        // so the values set above are handed back.
        for (Button b : views(picker.getWindow().getDecorView(), Button.class)) {
            if (b.getText().toString().equals("OK")) b.performClick();
        }
        idle();
    }

    /**
     * Fails fast when no intent was started or when it targets another class. Otherwise it builds
     * the activity with Robolectric's setup, which creates, starts and resumes it, and then drains
     * the tasks the activity posted.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so posted work such as dialogs and adapter
        // updates takes effect before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent waitForStart(Activity activity) {
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals. getNextStartedActivity removes the intent it returns, so the intent has to
        // be kept from the call that found it.
        Intent[] next = new Intent[1];
        DrawerNavigation.waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Answers the confirmation dialog just shown with yes. */
    static void confirm() {
        // The first idle lets the dialog show, and the second runs whatever the positive button's
        // click triggers.
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String alertMessage() {
        // Reads only the most recent alert dialog, so callers idle first to make sure the newest
        // alert is the one shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static DaoSession db() {
        // Returns the DAO session from the application's injected component, the same one the
        // screens write through.
        return BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /**
     * Searches only the activity's top-level support fragments and returns the first of the given
     * type. Nested fragments, like the Caldroid child, are not found, and no match raises an
     * AssertionError naming the class.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** All views of a type below root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        // Walks the tree in pre-order, depth first: the root is checked before its children, and
        // each child subtree is finished before the next. For example, EditText a, then a group
        // holding b, then c yields [a, b, c].
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
