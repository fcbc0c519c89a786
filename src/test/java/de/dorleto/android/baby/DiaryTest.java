/*
 * Exercises the diary screens with the camera app simulated. cameraInstalled registers a capturing
 * activity and grants the permission. takePhoto answers the source dialog, writes real JPEG bytes
 * to the file behind the capture URI and returns RESULT_OK. The tests then check the stored note,
 * its DiaryImage row and the encrypted image file. They also check that editing updates the same
 * note and that deletion removes rows and files alike. openNote brings an existing note back from
 * the list.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.CalendarTest.confirm;
import static de.dorleto.android.baby.CalendarTest.db;
import static de.dorleto.android.baby.CalendarTest.idle;
import static de.dorleto.android.baby.CalendarTest.start;
import static de.dorleto.android.baby.CalendarTest.views;
import static de.dorleto.android.baby.CalendarTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.DiaryImage;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.activity.AddDiaryActivity;
import de.dorleto.android.baby.view.activity.DiaryBabyActivity;
import de.dorleto.android.baby.view.activity.DiaryListActivity;

/** A baby's diary: pick the baby, write a note with a camera photo, edit it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @Test
    public void noteWithPhotoIsSavedEditedAndDeleted() throws IOException {
        // The baby screen must show the stored Lena, and tapping her bubble opens her diary list.
        BabyEntity lena = RegionTest.storeBaby("Lena", false, 30, 0);
        DiaryBabyActivity babies = start(DiaryBabyActivity.class,
                DrawerNavigation.open(RuntimeEnvironment.getApplication().getString(R.string.diary_normal_title)));
        assertEquals("Lena", ((TextView) babies.findViewById(R.id.settings_show_baby_name)).getText().toString());
        babies.findViewById(R.id.settings_show_baby_bubble).performClick();
        idle();
        DiaryListActivity diary = start(DiaryListActivity.class, shadowOf(babies).getNextStartedActivity());
        shadowOf(diary).clickMenuItem(R.id.menu_add);
        AddDiaryActivity add = start(AddDiaryActivity.class, shadowOf(diary).getNextStartedActivity());
        views(add.findViewById(R.id.settings_content), EditText.class).get(0).setText("Erstes Lächeln");
        // The camera is installed before the photo button is pressed, so the screen can launch its
        // capture intent.
        cameraInstalled();
        add.findViewById(R.id.take_photo_button).performClick();
        takePhoto(add);
        ViewGroup gallery = (ViewGroup) add.findViewById(R.id.photos_gallery);
        // The photo comes back through an activity result, so the test waits for the gallery's
        // single thumbnail.
        DrawerNavigation.waitFor("the photo", () -> gallery.getChildCount() == 1);

        add.findViewById(R.id.save_diary).performClick();
        add.findViewById(R.id.save_diary).performClick(); // a double tap saves once
        diary = start(DiaryListActivity.class, waitForStart(add));
        List<DiaryEntity> notes = db().getDiaryEntityDao().loadAll();
        assertEquals(1, notes.size());
        // The note is tied to the baby chosen on the first screen.
        assertEquals(lena.getId(), notes.get(0).getBabyId());
        List<DiaryImage> photos = db().getDiaryImageDao().loadAll();
        assertEquals(1, photos.size());
        File photo = imageFile(photos.get(0).getImageUri());
        // JPEG data begins with 0xFF, which is why comparing the first byte alone is enough.
        assertNotEquals((byte) 0xFF, Files.readAllBytes(photo.toPath())[0]); // no plain JPEG: stored encrypted

        AddDiaryActivity edit = openNote(diary, "Erstes Lächeln");
        EditText text = views(edit.findViewById(R.id.settings_content), EditText.class).get(0);
        assertEquals("Erstes Lächeln", text.getText().toString());
        // Reopening the note shows the saved text and the one photo loaded back from storage.
        assertEquals(1, ((ViewGroup) edit.findViewById(R.id.photos_gallery)).getChildCount());
        text.setText("Erstes Lachen");
        edit.findViewById(R.id.save_diary).performClick();
        diary = start(DiaryListActivity.class, waitForStart(edit));
        // Still one note: saving an opened note updates it instead of inserting a copy.
        assertEquals(1, db().getDiaryEntityDao().count());

        edit = openNote(diary, "Erstes Lachen");
        shadowOf(edit).clickMenuItem(R.id.menu_delete);
        confirm();
        assertEquals(DiaryListActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, db().getDiaryEntityDao().count());
        assertEquals(0, db().getDiaryImageDao().count());
        // Deletion also removes the image file from storage, not only its row.
        assertFalse(photo.exists());
    }

    @Test
    public void photoRemovedByALongPressIsNotStored() throws IOException {
        BabyEntity lena = RegionTest.storeBaby("Lena", false, 30, 0);
        // The add screen is opened directly through its intent factory, skipping the baby and list
        // screens.
        AddDiaryActivity add = start(AddDiaryActivity.class, new PocketKnifeIntents(RuntimeEnvironment.getApplication()).getAddDiaryIntent(lena, null, false));
        cameraInstalled();
        add.findViewById(R.id.take_photo_button).performClick();
        takePhoto(add);
        ViewGroup gallery = (ViewGroup) add.findViewById(R.id.photos_gallery);
        DrawerNavigation.waitFor("the photo", () -> gallery.getChildCount() == 1);
        // Any name resolves into the images directory, so the parent of a dummy name gives the
        // folder whose file count is checked.
        File images = imageFile("x").getParentFile();
        assertEquals(1, images.list().length);
        // A long press asks to remove the photo. After confirming, both the thumbnail and the file
        // in the images folder are gone.
        gallery.getChildAt(0).performLongClick();
        confirm();
        assertEquals(0, gallery.getChildCount());
        assertEquals(0, images.list().length);
        add.findViewById(R.id.save_diary).performClick();
        waitForStart(add);
        // The note is still saved, but without an image row.
        assertEquals(1, db().getDiaryEntityDao().count());
        assertEquals(0, db().getDiaryImageDao().count());
    }

    /** Waits for the diary list to show the one note and taps it. */
    private static AddDiaryActivity openNote(DiaryListActivity diary, String notice) {
        // The list fragment is looked up by its tag. Its adapter may be null until the notes load,
        // so the wait tests that first.
        ListFragment list = (ListFragment) diary.getSupportFragmentManager().findFragmentByTag("diaryList");
        DrawerNavigation.waitFor("the note", () -> list.getListAdapter() != null && list.getListAdapter().getCount() == 1);
        View row = list.getListAdapter().getView(0, null, list.getListView());
        // Some TextView at any depth in the row must show the note text.
        assertTrue(views(row, TextView.class).stream().anyMatch(t -> t.getText().toString().equals(notice)));
        list.getListView().performItemClick(row, 0, 0);
        return start(AddDiaryActivity.class, shadowOf(diary).getNextStartedActivity());
    }

    // ---- the camera, played by the test (shared by the log tests) ----

    static File imageFile(String name) {
        // Maps an image name to its file through the same external-storage manager the app uses.
        return BabyApplication.getInjectComponent(RuntimeEnvironment.getApplication()).getExternalStorageManager().getImagesFile(name);
    }

    /** Installs a camera app and grants the camera permission. */
    static void cameraInstalled() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Three things together let the screen send its capture intent: the camera feature flag,
        // an activity answering ACTION_IMAGE_CAPTURE in the DEFAULT category that implicit intents
        // require, and the granted runtime permission.
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** After the screen asked for a photo: picks "camera" in the source dialog and plays the camera app. */
    static void takePhoto(Activity activity) throws IOException {
        idle();
        // Item 0 of the source dialog is the camera choice, and the capture intent is then read
        // from the started queue.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes through the app's photo provider, into the file it serves
        assertEquals("image/jpeg", activity.getContentResolver().getType(output));
        Files.write(BabyPhotoStore.getPhoto(activity.getCacheDir()).toPath(), jpeg());
        // Returns RESULT_OK with no data intent, because the picture is already in the output
        // file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    static byte[] jpeg() throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 64 by 48 RGB image, all black, encoded by ImageIO, gives real JPEG bytes that can be
        // decoded.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return jpeg.toByteArray();
    }
}
