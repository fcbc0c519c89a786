/*
 * Stores the Hessen region and two babies, runs Splash for 2.5 s of device time, then builds Home
 * from the intent Splash started and inspects two of its fragments. The small-card pager must hold
 * exactly one card per baby. The dates list must hold a header row followed by three check-up
 * rows, and each row's baby id and notice are compared in order against the expected dates.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.SplashActivity;

/** Home with two babies shows both small cards and the next three check-ups of both. */
@RunWith(RobolectricTestRunner.class)
public class HomeBabiesTest {

    @Test
    public void homeShowsBothBabiesAndTheirNextDates() {
        // The region is committed synchronously before any activity exists, so Home works out its
        // dates for Hessen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.BundeslaenderKey), "Hessen").commit();
        BabyEntity mia = RegionTest.storeBaby("Mia", false, 10, 0); // U3 in 18 days
        BabyEntity ben = RegionTest.storeBaby("Ben", true, 2, 0);   // U2 tomorrow, U3 in 26 days

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the device clock 2.5 s lets Splash's delayed start of Home run; Home is then
        // built from that started intent rather than from a fresh one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager cards = (ViewPager) home.getShowBabysPapgerSmallFragment().getView().findViewById(R.id.paged_view_circle);
        assertEquals(2, cards.getAdapter().getCount());
        HashSet<String> names = new HashSet<>();
        // instantiateItem builds each card straight into the pager, so both names can be read
        // without paging; a set is compared because the card order is not asserted.
        for (int i = 0; i < 2; i++) {
            View card = (View) cards.getAdapter().instantiateItem(cards, i);
            names.add(((TextView) card.findViewById(R.id.home_show_baby_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Mia", "Ben")), names);

        ListView dates = (ListView) home.getHomeDatesFragment().getView().findViewById(android.R.id.list);
        ListAdapter rows = dates.getAdapter();
        assertEquals(1 + 3, rows.getCount()); // header and the next three dates, births and past ones left out
        // Expected order follows the stored ages: Ben's U2 tomorrow, then Mia's U3 in 18 days,
        // then Ben's U3 in 26 days; position i is adapter row 1 + i, past the header.
        long[] babies = {ben.getId(), mia.getId(), ben.getId()};
        String[] checkUps = {"U2", "U3", "U3"};
        for (int i = 0; i < 3; i++) {
            CalendarEntity date = (CalendarEntity) rows.getItem(1 + i);
            assertEquals(babies[i], date.getBabyId().longValue());
            assertEquals(checkUps[i], date.getNotice());
        }
        // Row 1 is the first date, Ben's U2; it is rendered to check the name and description
        // views the user sees.
        View row = rows.getView(1, null, dates);
        assertEquals("Ben", ((TextView) row.findViewById(R.id.calendar_home_list_name)).getText().toString());
        assertEquals("Vorsorgetermin vereinbaren:", ((TextView) row.findViewById(R.id.calendar_home_list_describe)).getText().toString());
    }
}
