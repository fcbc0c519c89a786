/*
 * Checks the numeric code lock. VerifyActivity stores a code tapped on its pad; HomeActivity then
 * starts LoginActivity until that code is entered; and the lock comes back after the app has been
 * away long enough. Both tests use the app's preferences through PreferencesManager. They drive
 * the pads by clicking digit buttons and running the main looper after each tap.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.dorleto.android.baby.application.PreferencesManager;
import de.dorleto.android.baby.handler.PasswordHash;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.LoginActivity;
import de.dorleto.android.baby.view.activity.VerifyActivity;

/** Setting the 8-digit code, the lock screen over the app, a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Indexed by digit value, so DIGITS[d] is the button for d.
     */
    private static final int[] DIGITS = {R.id.passwd_btn_num0, R.id.passwd_btn_num1, R.id.passwd_btn_num2,
            R.id.passwd_btn_num3, R.id.passwd_btn_num4, R.id.passwd_btn_num5, R.id.passwd_btn_num6,
            R.id.passwd_btn_num7, R.id.passwd_btn_num8, R.id.passwd_btn_num9};

    /** Unsalted MD5 of "12345678" in hex, which a stored code must not be. */
    private static final String MD5_12345678 = "25d55ad283aa40af464c76d713c7ad";

    private final PreferencesManager preferences = PreferencesManager.getManager(RuntimeEnvironment.getApplication());

    @Test
    public void aSetCodeLocksTheAppUntilItIsEntered() {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        // Setup opens with a dialog that has to be dismissed before the pad is tapped.
        assertEquals("Codesperre aktivieren", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Seven digits are not enough; nothing is stored until the eighth.
        type(verify, "1234567");
        assertEquals("", preferences.getPasswd());
        type(verify, "8");
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The stored value is also handed back to the caller as the passwd extra.
        assertEquals(preferences.getPasswd(), shadowOf(verify).getResultIntent().getStringExtra("passwd"));
        String stored = preferences.getPasswd();
        // The stored form must not contain the plain unsalted hash of the code.
        assertFalse(stored.contains(MD5_12345678));

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent lock = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), lock.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, lock).setup();

        // A wrong code shows the mismatch toast, keeps the lock screen open and leaves the call-in
        // flag set.
        type(login.get(), "12345670");
        assertEquals("Das eingegebene Passwort stimmt nicht überein!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.get().isFinishing());
        assertTrue(preferences.isCallIn());
        type(login.get(), "12345678");
        assertTrue(login.get().isFinishing());
        assertFalse(preferences.isCallIn());

        // back in the app at once: no new lock; away longer than the timeout: locked again
        login.pause().stop().destroy();
        // Pausing and resuming at once stays within the timeout, so no lock screen is started.
        home.pause().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        home.pause();
        // Advances the main looper's clock by three seconds, longer than the timeout the following
        // assertion relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.resume();
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // the same code set again is stored with another salt
        VerifyActivity again = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        type(again, "12345678");
        // Setting the same code again must store a different value, as a new salt is used.
        assertNotEquals(stored, preferences.getPasswd());
    }

    @Test
    public void leavingTheLockScreenWithBackKeepsTheAppLocked() {
        preferences.setPasswd(PasswordHash.create("12345678"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        // Back leaves the lock screen for the device's home screen instead of returning into the
        // app.
        login.get().onBackPressed();
        assertTrue(login.get().isFinishing());
        assertTrue(shadowOf(login.get()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        home.pause();
        login.pause().stop().destroy();
        home.resume(); // at once, yet the code is still owed
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the digits on the code pad. */
    private static void type(Activity pad, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns a character such as '7' into index 7.
            pad.findViewById(DIGITS[digit - '0']).performClick();
            // Idling after each tap lets posted work run before the next digit, as it would
            // between real taps.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
