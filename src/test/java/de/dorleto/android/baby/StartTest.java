package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.dorleto.android.baby.view.activity.BundeslaenderActivity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.SplashActivity;

/** Splash, region choice on the first start, Home with its fragments. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksForTheRegionThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BundeslaenderActivity.class.getName(), next.getComponent().getClassName());

        BundeslaenderActivity regions = Robolectric.buildActivity(BundeslaenderActivity.class, next).setup().get();
        ListView list = (ListView) regions.findViewById(R.id.listview);
        int bayern = Arrays.asList(regions.getResources().getStringArray(R.array.bundeslaender)).indexOf("Bayern");
        list.performItemClick(list.getChildAt(bayern), bayern, bayern);
        DrawerNavigation.waitFor("the region's dates", regions::isFinishing);
        assertEquals("Bayern", PreferenceManager.getDefaultSharedPreferences(regions)
                .getString(regions.getString(R.string.BundeslaenderKey), ""));
        Intent home = shadowOf(regions).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(homeActivity.getHomeDatesFragment());
        assertNotNull(homeActivity.getShowBabysPapgerSmallFragment());
    }

    @Test
    public void laterStartsGoStraightHome() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.BundeslaenderKey), "Berlin").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
