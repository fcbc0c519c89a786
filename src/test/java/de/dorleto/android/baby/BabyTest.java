/*
 * Walks the baby screens as a user would. It covers adding, editing and deleting a baby through
 * the list and form screens, the form's checks one field at a time, and a gallery photo that
 * becomes the avatar. Robolectric only records started activities, so next moves from one
 * controller to the activity the intent names, stopping, and if finishing destroying, the old one
 * as the system would. Stored rows are read back through the app's DaoSession, with names
 * decrypted by CryptoUtil. Background tasks are awaited with waitFor.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.SettingsBabyActivity;
import de.dorleto.android.baby.view.activity.ShowBabyActivity;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

/** List, add, edit, photo and delete of babies through the baby screens. */
@RunWith(RobolectricTestRunner.class)
public class BabyTest {

    private DaoSession session;
    private CryptoUtil crypto;

    @Before
    public void bayern() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.BundeslaenderKey), "Bayern").commit();
        session = BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication()).getDaoSession();
        // Built from the app's own crypto and entity components, so it can decrypt what the
        // screens stored.
        crypto = new CryptoUtil(BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication()).getCrypto(),
                BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication()).getEntity());
    }

    @Test
    public void addEditAndDeleteABaby() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<ShowBabyActivity> list = next(home, ShowBabyActivity.class,
                RegionTest.openFromDrawer(home.get(), "Baby Daten"));
        shadowOf(list.get()).clickMenuItem(R.id.menu_add);
        ActivityController<SettingsBabyActivity> form = next(list, SettingsBabyActivity.class, null);
        ((EditText) form.get().findViewById(R.id.settings_value)).setText("Emma");
        // The id occurs more than once; views collects every match in tree order, and the comments
        // name which index is used.
        views(form.get(), R.id.radio_two).get(0).performClick(); // weiblich
        views(form.get(), R.id.radio_one).get(1).performClick(); // Bayern: extra check-ups, ja
        // The picker's months are zero-based, so 2 is the third month.
        pickDate(form.get(), 2024, 2, 25);
        list = save(form);

        // Only one baby exists, so the first row loaded is the new one.
        BabyEntity emma = session.getBabyEntityDao().loadAll().get(0);
        assertEquals("Emma", crypto.decrypt(emma.getName()));
        // The female choice is stored as FALSE, and the yes answer for extra check-ups as 1.
        assertEquals(Boolean.FALSE, emma.getGender());
        assertEquals(1, emma.getAdditional().intValue());
        // The sign shown is derived from the chosen birth date.
        assertEquals("Widder", text(list.get(), R.id.settings_show_baby_zodiac));
        assertEquals("25.03.2024", text(list.get(), R.id.settings_show_baby_birthdate));
        assertEquals("Emma", text(list.get(), R.id.settings_show_baby_name));

        list.get().findViewById(R.id.settings_show_baby_edit).performClick();
        form = next(list, SettingsBabyActivity.class, null);
        EditText name = (EditText) form.get().findViewById(R.id.settings_value);
        assertEquals("Emma", name.getText().toString());
        name.setText("Emma Sophie");
        list = save(form);
        // Editing must update the existing row rather than add a second one.
        assertEquals(1, session.getBabyEntityDao().count());
        assertEquals("Emma Sophie", text(list.get(), R.id.settings_show_baby_name));

        list.get().findViewById(R.id.settings_show_baby_delete).performClick();
        idle();
        // The confirmation is a dialog fragment found by its tag; its positive button confirms the
        // delete.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) list.get().getSupportFragmentManager()
                .findFragmentByTag("delete baby")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Copied into a final local so the lambda can capture it, since list is reassigned above.
        final ShowBabyActivity shown = list.get();
        waitFor(() -> shown.findViewById(R.id.empty_home_text) != null);
        assertEquals(0, session.getBabyEntityDao().count());
        // Deleting the baby also leaves no calendar entries behind.
        assertEquals(0, session.getCalendarEntityDao().count());
    }

    @Test
    public void incompleteFormsAreRefusedOneFieldAfterTheOther() {
        SettingsBabyActivity form = Robolectric.buildActivity(SettingsBabyActivity.class).setup().get();
        idle();
        // The save errors in the order the form checks its fields: name, gender, extra check-ups,
        // birth date.
        String[] errors = {
                form.getString(R.string.baby_settings_error_bad_name),
                form.getString(R.string.baby_settings_error_bad_gender),
                form.getString(R.string.baby_settings_error_bad_additional),
                form.getString(R.string.baby_settings_error_bad_birthdate)};
        // fill[i] fills the field that error i-1 complained about, so after it runs the save stops
        // at error i. fill[0] is only used afterwards.
        Runnable[] fill = {
                () -> ((EditText) form.findViewById(R.id.settings_value)).setText("   "),
                () -> ((EditText) form.findViewById(R.id.settings_value)).setText("Max"),
                () -> views(form, R.id.radio_one).get(0).performClick(),
                () -> views(form, R.id.radio_two).get(1).performClick()};
        for (int i = 0; i < errors.length; i++) {
            if (i > 0) {
                fill[i].run();
            }
            shadowOf(form).clickMenuItem(R.id.menu_save);
            idle();
            AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(errors[i], ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            error.dismiss();
        }
        fill[0].run(); // a name of blanks is no name
        shadowOf(form).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals(errors[0], ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // None of the refused saves stored a row.
        assertEquals(0, session.getBabyEntityDao().count());
    }

    @Test
    public void photoFromTheGalleryBecomesTheBabysPicture() throws Exception {
        BabyEntity baby = RegionTest.storeBaby("Lea", false, 30, 0);
        ShowBabyActivity list = Robolectric.buildActivity(ShowBabyActivity.class).setup().get();
        idle();
        list.findViewById(R.id.settings_show_baby_avatar).performClick();
        idle();
        // Clicking the avatar asks for a picture with GET_CONTENT, expecting a result.
        Intent gallery = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A 40 by 30 PNG written to the cache dir is returned as the chosen file's URI.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(list).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is stored in the background; the row's image URI is set once that is done.
        waitFor(() -> session.getBabyEntityDao().load(baby.getId()).getImageUri() != null);
        String uri = session.getBabyEntityDao().load(baby.getId()).getImageUri();
        AppComponent app = BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication());
        // The stored file behind that URI must not be empty.
        assertTrue(app.getExternalStorageManager().getImagesFile(uri).length() > 0);

        // A screen's one Images draws the photo into each new avatar frame it is handed.
        Images images = new Images(app.getExternalStorageManager(), app.getPicasso(), app.getPicassoCrypto(),
                app.getCrypto(), app.getEntity());
        FramedImageView first = new FramedImageView(list);
        FramedImageView second = new FramedImageView(list);
        images.loadBitmap(first, uri);
        waitFor(() -> first.getDrawable() != null);
        // Loading the same URI into a second view must also yield a drawable.
        images.loadBitmap(second, uri);
        waitFor(() -> second.getDrawable() != null);
    }

    private static void pickDate(FragmentActivity form, int year, int month, int day) {
        views(form, R.id.setDateButton).get(0).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("date picker dialog fragment")).getDialog();
        // Sets the date on the picker's widget, then confirms with the positive button as a tap
        // would.
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Saves the form; the save task runs in the background and the form then opens the baby list. */
    private static ActivityController<ShowBabyActivity> save(ActivityController<SettingsBabyActivity> form) {
        shadowOf(form.get()).clickMenuItem(R.id.menu_save);
        // Waits for the started intent instead of just idling, since the save runs off the main
        // thread.
        waitFor(() -> shadowOf(form.get()).peekNextStartedActivity() != null);
        assertTrue(form.get().isFinishing());
        return next(form, ShowBabyActivity.class, null);
    }

    /** Leaves one screen for the next one it started (or the given intent), as the system would. */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> to, Intent intent) {
        // A non-null intent is used as given; otherwise the old screen's next recorded intent is
        // taken and removed from its record.
        Intent started = intent != null ? intent : shadowOf(from.get()).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        from.pause().stop();
        // Only a finishing screen is destroyed; one that stays in the back stack is just stopped.
        if (from.get().isFinishing()) {
            from.destroy();
        }
        ActivityController<T> controller = Robolectric.buildActivity(to, started).setup();
        idle();
        return controller;
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }

    static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        // Searches the whole decor view, so every match is found, not just the first one
        // findViewById would return.
        RegionTest.findAll(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared polling helper with one fixed description, for the background tasks of the baby
     * screens.
     */
    static void waitFor(BooleanSupplier condition) {
        DrawerNavigation.waitFor("the background task", condition);
    }
}
