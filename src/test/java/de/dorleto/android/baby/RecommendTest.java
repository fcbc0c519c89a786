/*
 * Tests recommending the app to a friend against a local BackendServer, whose url is put into
 * ApiModule.ENDPOINT_PROPERTY before each test and cleared afterwards. fill types a name and an
 * address, presses send and idles the main looper. lastMessage reads the latest AlertDialog's
 * message, or an empty string when no dialog exists. The tests check that a valid send reaches
 * backend.recommendations() and clears the form, that a send to a stopped server reports the
 * failure and keeps the input for a retry, and that invalid input is refused before anything is
 * sent.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.view.recommend.RecommendActivity;

/** Recommending the app to a friend through the backend, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiModule.ENDPOINT_PROPERTY);
        // The failure test stops the server itself and sets backend to null, so this check keeps
        // it from being stopped twice.
        if (backend != null) {
            backend.stop();
        }
    }

    private static void fill(RecommendActivity activity, String name, String email) {
        ((EditText) activity.findViewById(R.id.name_field)).setText(name);
        ((EditText) activity.findViewById(R.id.email_field)).setText(email);
        activity.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // String.valueOf keeps a null message from throwing; it becomes "null" instead.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void sendsNameAndAddressToTheBackend() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, DrawerNavigation.open("Empfehlen")).setup().get();
        fill(activity, "Anna", "anna@example.org");
        // The reply comes back asynchronously, so the test waits for a message containing
        // "erfolgreich" before checking the server.
        DrawerNavigation.waitFor("the success message", () -> lastMessage().contains("erfolgreich"));
        Map<String, String> sent = new LinkedHashMap<>();
        sent.put("name", "Anna");
        sent.put("email", "anna@example.org");
        // The server must have received exactly one recommendation, with exactly these name and
        // email fields.
        assertEquals(Collections.singletonList(sent), backend.recommendations());
        // A successful send empties the name field.
        assertEquals("", ((EditText) activity.findViewById(R.id.name_field)).getText().toString());
    }

    @Test
    public void aFailedSendIsReportedAndCanBeTriedAgain() {
        // The server is stopped before the activity exists, so the send must fail; the null tells
        // stopBackend to skip it.
        backend.stop();
        backend = null;
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        fill(activity, "Anna", "anna@example.org");
        DrawerNavigation.waitFor("the failure message", () -> lastMessage().contains("nicht verschickt"));
        // After a failure the typed name stays, so the user can send again without retyping.
        assertEquals("Anna", ((EditText) activity.findViewById(R.id.name_field)).getText().toString());
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        activity.findViewById(R.id.send_button).performClick();
        // Dialogs are compared by identity: the retry passes once a new dialog replaces the first.
        DrawerNavigation.waitFor("a second failure message", () -> ShadowAlertDialog.getLatestDialog() != first);
    }

    @Test
    public void blankNameOrBadAddressIsRefusedWithoutSending() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // Both fields are bad here, yet the name error is shown, so the name is checked before the
        // address.
        fill(activity, "  ", "not-an-address");
        assertEquals(activity.getString(R.string.recommend_error_bad_name), lastMessage());
        fill(activity, "Anna", "anna@example");
        // "anna@example" has no dot after the at sign and is refused with the address error.
        assertEquals(activity.getString(R.string.recommend_error_bad_email), lastMessage());
        // Neither refused attempt reached the server.
        assertTrue(backend.recommendations().isEmpty());
        assertEquals("Anna", ((EditText) activity.findViewById(R.id.name_field)).getText().toString());
    }
}
