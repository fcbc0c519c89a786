package de.dorleto.android.baby;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import de.dorleto.android.baby.item.EntryAdapter;
import de.dorleto.android.baby.item.EntryItem;
import de.dorleto.android.baby.view.activity.HomeActivity;

/** What the tests of the drawer screens share: the way in through Home's drawer, and waiting for background work. */
final class DrawerNavigation {

    private DrawerNavigation() {
    }

    /** Opens Home, taps the drawer entry with this title and returns the intent the drawer starts. */
    static Intent open(String title) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView nav = findNavList(home.getWindow().getDecorView());
        assertNotNull("drawer list", nav);
        for (int i = 0; i < nav.getAdapter().getCount(); i++) {
            Object item = nav.getAdapter().getItem(i);
            if (item instanceof EntryItem && ((EntryItem) item).title.equals(title)) {
                nav.performItemClick(nav.getAdapter().getView(i, null, nav), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertNotNull("started by " + title, intent);
                return intent;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /**
     * Idles the main looper until the condition holds (background loads, downloads), for at most 10 s. The device
     * clock moves on with the wait, as on a device: background loopers (e.g. Picasso's dispatcher) run their
     * delayed messages only when it does.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static ListView findNavList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof EntryAdapter) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findNavList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
