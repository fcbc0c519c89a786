/*
 * Tests the log screens through shared helpers, and walkThroughLogScreens is parameterised by
 * drawer title, the three screen classes, both DAOs and two suppliers that read back the stored
 * baby id and image URI. The walk names a log in the add dialog and adds a camera photo in its
 * list. It then assigns the log to a baby, opens, zooms and deletes the photo, adds a second photo
 * and deletes the whole log, checking rows and files at each step. Other tests cover the
 * empty-name refusal, a second log, and photo picks that fail or are refused.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.CalendarTest.confirm;
import static de.dorleto.android.baby.CalendarTest.db;
import static de.dorleto.android.baby.CalendarTest.idle;
import static de.dorleto.android.baby.CalendarTest.start;
import static de.dorleto.android.baby.CalendarTest.views;
import static de.dorleto.android.baby.DiaryTest.cameraInstalled;
import static de.dorleto.android.baby.DiaryTest.imageFile;
import static de.dorleto.android.baby.DiaryTest.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.maternity.MaternityLogActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogDetailActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogListActivity;
import de.dorleto.android.baby.view.widget.image.TouchImageView;

import de.greenrobot.dao.AbstractDao;

/** The Mutterpass logs (the same screens serve the Impfpass and Zahnpass tests). */
@RunWith(RobolectricTestRunner.class)
public class MaternityLogTest {

    @Test
    public void logIsAddedFilledAssignedAndDeleted() throws IOException {
        walkThroughLogScreens("Mutterpassinhalte", MaternityLogActivity.class, MaternityLogListActivity.class, MaternityLogDetailActivity.class,
                db().getMaternityLogEntityDao(), db().getMaternityLogItemEntityDao(),
                () -> db().getMaternityLogEntityDao().loadAll().get(0).getBabyId(),
                () -> db().getMaternityLogItemEntityDao().loadAll().get(0).getImageUri());
    }

    @Test
    public void emptyNameIsRefusedAndSecondLogIsAddedInTheSameScreen() {
        // This test starts the overview from a plain intent, not through the drawer.
        MaternityLogActivity overview = start(MaternityLogActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaternityLogActivity.class));
        nameLog(overview, "");
        // An empty name produces the bad-title toast and inserts no row.
        assertEquals(overview.getString(R.string.maternity_log_error_bad_title), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getMaternityLogEntityDao().count());
        nameLog(overview, "Erstes Kind");
        // The title view only exists once the first log has been saved in the background, so its
        // appearance is awaited.
        DrawerNavigation.waitFor("the first log", () -> overview.findViewById(R.id.maternity_log_title) != null);
        nameLog(overview, "Zweites Kind");
        // Here the row count is awaited instead of a view, because the title view already exists
        // from the first log.
        DrawerNavigation.waitFor("the second log", () -> db().getMaternityLogEntityDao().count() == 2);
        idle();
        ViewPager pager = (ViewPager) overview.findViewById(R.id.paged_view_circle);
        assertEquals(2, pager.getAdapter().getCount());
        // With two logs, index 1 is the newer one.
        assertEquals(1, pager.getCurrentItem()); // the new log is shown
    }

    /** The photo sources all three kinds of log share (CameraHelper): their refusals and failures. */
    @Test
    public void failedPhotoPicksStoreNothing() throws IOException {
        // The log row is inserted directly, so the list screen can be opened from its intent
        // without going through the overview.
        MaternityLogEntity log = new MaternityLogEntity();
        log.setTitle("Erstes Kind");
        db().getMaternityLogEntityDao().insert(log);
        MaternityLogListActivity list = start(MaternityLogListActivity.class, new PocketKnifeIntents(RuntimeEnvironment.getApplication()).getMaternityListIntent(log));

        // no camera on the device: the gallery opens at once; what it returns cannot be read
        shadowOf(list).clickMenuItem(R.id.menu_add_camera);
        Intent gallery = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Points at a file in the cache directory that is never created, so reading the returned
        // content has to fail.
        Uri gone = Uri.fromFile(new File(list.getCacheDir(), "geloescht.jpg"));
        shadowOf(list).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(gone));
        // The progress dialog closing marks the end of the failed read, after which no item row
        // may exist.
        DrawerNavigation.waitFor("the progress dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, db().getMaternityLogItemEntityDao().count());

        // a camera, but the permission is refused: it is asked for, the camera does not start
        cameraInstalled();
        // A camera is installed now but the permission is denied, so choosing it must lead to a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(list).clickMenuItem(R.id.menu_add_camera);
        idle();
        // Picks item 0 of the dialog the camera menu opens; the request asserted next shows that
        // this choice asks for the camera permission.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(list).getNextStartedActivity().getAction()); // the permission dialog

        // the camera comes back without a photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(list).clickMenuItem(R.id.menu_add_camera);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // The camera answers OK but with null data, i.e. no photo: the dialog must be closed and
        // nothing stored.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, null);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, db().getMaternityLogItemEntityDao().count());
    }

    /**
     * Opens the add dialog from the menu, types into the dialog's first EditText and presses the
     * positive button, idling after each step so that the dialog exists and its save has run.
     */
    private static void nameLog(FragmentActivity overview, String name) {
        shadowOf(overview).clickMenuItem(R.id.menu_add);
        idle();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        views(nameDialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * One kind of log from the drawer on: a log named in the add dialog, a camera photo in its list, the log
     * assigned to a baby, the photo shown, zoomed and deleted, a second photo, then the log deleted with it.
     */
    static void walkThroughLogScreens(String drawerTitle, Class<? extends FragmentActivity> overviewType, Class<? extends FragmentActivity> listType,
            Class<? extends FragmentActivity> detailType, AbstractDao<?, ?> logs, AbstractDao<?, ?> items,
            Supplier<Long> babyOfTheLog, Supplier<String> photoOfTheItem) throws IOException {
        // The baby is stored before the walk so the picker later has someone to assign.
        BabyEntity lena = RegionTest.storeBaby("Lena", false, 30, 0);
        cameraInstalled();
        // DrawerNavigation.open reaches the overview through Home's drawer by its title, which
        // checks the drawer entry as well.
        FragmentActivity overview = start(overviewType, DrawerNavigation.open(drawerTitle));
        nameLog(overview, "Erstes Kind");
        DrawerNavigation.waitFor("the new log", () -> overview.findViewById(R.id.maternity_log_title) != null);
        assertEquals("Erstes Kind", text(overview, R.id.maternity_log_title));
        assertEquals(1, logs.count());

        // Tapping the bubble starts the list screen, which is then built from that started intent.
        overview.findViewById(R.id.bubble_inner).performClick();
        FragmentActivity list = start(listType, shadowOf(overview).getNextStartedActivity());
        assertEquals("Erstes Kind", text(list, R.id.maternity_log_show_title));
        addPhoto(list);

        // The avatar tap opens a picker dialog, and clicking its pager item assigns the baby; the
        // supplier then reads the baby id back from the log row.
        list.findViewById(R.id.home_show_baby_avatar).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.pager_item_home).performClick();
        idle();
        assertEquals(lena.getId(), babyOfTheLog.get());
        assertEquals("Lena", text(list, R.id.home_show_baby_name));
        assertEquals(View.VISIBLE, list.findViewById(R.id.maternityLogBabyHeader).getVisibility());

        // The photo's file is resolved while its row still exists, so its removal can be checked
        // after the delete.
        File photo = imageFile(photoOfTheItem.get());
        ListFragment photos = listFragment(list);
        // The list adapter is set asynchronously, so both a null adapter and an empty one are
        // waited out.
        DrawerNavigation.waitFor("the photo row", () -> photos.getListAdapter() != null && photos.getListAdapter().getCount() == 1);
        photos.getListView().performItemClick(null, 0, 0);
        FragmentActivity detail = start(detailType, shadowOf(list).getNextStartedActivity());
        TouchImageView image = views(detail.getWindow().getDecorView(), TouchImageView.class).get(0);
        // The image has no drawable until the photo has been decrypted in the background.
        DrawerNavigation.waitFor("the decrypted photo", () -> image.getDrawable() != null);
        // Reads the X scale of the fitted image; the double tap must double it, e.g. from 0.5 to
        // 1.0, within 0.01.
        float fitted = scale(image);
        doubleTap(image);
        assertEquals(2 * fitted, scale(image), 0.01f);
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        confirm();
        // After the delete is confirmed, the detail screen must start the list screen, with the
        // item row and the photo file both gone.
        assertEquals(listType.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, items.count());
        assertFalse(photo.exists());

        // A second photo is added to the same log, and its file is kept to check that deleting the
        // log removes it too.
        addPhoto(list);
        photo = imageFile(photoOfTheItem.get());
        // The overview is reopened from the drawer and now shows the assigned baby's name and the
        // delete button.
        FragmentActivity again = start(overviewType, DrawerNavigation.open(drawerTitle));
        assertEquals("Lena", text(again, R.id.settings_show_baby_name));
        again.findViewById(R.id.settings_show_baby_delete).performClick();
        confirm();
        // Deleting the log must also delete its item rows and photo files, and the overview falls
        // back to its empty text.
        assertEquals(0, logs.count());
        assertEquals(0, items.count());
        assertFalse(photo.exists());
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty_home_text).getVisibility());
    }

    /** Adds a camera photo through the list's camera menu and waits until it is stored. */
    static void addPhoto(FragmentActivity list) throws IOException {
        // The count is taken before the menu tap, and the wait ends only when exactly one more
        // item has been stored.
        long before = listItems();
        shadowOf(list).clickMenuItem(R.id.menu_add_camera);
        takePhoto(list);
        DrawerNavigation.waitFor("the stored photo", () -> listItems() == before + 1);
    }

    /**
     * Sums the item tables of all three kinds of log, so the same count serves whichever kind the
     * walk is testing.
     */
    private static long listItems() {
        return db().getMaternityLogItemEntityDao().count() + db().getVaccinationLogItemEntityDao().count()
                + db().getDentistLogItemEntityDao().count();
    }

    static ListFragment listFragment(FragmentActivity activity) {
        return CalendarTest.fragment(activity, ListFragment.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static float scale(View image) {
        // getValues fills the 3×3 matrix row by row, and MSCALE_X is the index of its horizontal
        // scale.
        float[] values = new float[9];
        ((TouchImageView) image).getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Sends two down/up pairs at the view's centre, 100 ms apart, with each up 50 ms after its
     * down. The event times are set, not waited for, and the doubled scale asserted afterwards
     * shows the view takes them as a double tap.
     */
    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (long at : new long[]{t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }
}
