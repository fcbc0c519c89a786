/*
 * Runs the sleep aid screen against a local backend, with the playback and download services built
 * up front so the screen binds to these same instances. Each test starts its own backend in setUp
 * and stops it in tearDown. The assertions read the screen's rows and what the Robolectric shadows
 * record for the services: notifications, wake lock, media player state and unbound connections.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.DrawerNavigation.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.downloader.DownloadService;
import de.dorleto.android.baby.media.AudioPlaybackService;
import de.dorleto.android.baby.view.adapter.MusicAdapter;
import de.dorleto.android.baby.view.music.SleepAidActivity;

/** The sleep aid lists the backend's tracks, downloads one and plays/pauses it. */
@RunWith(RobolectricTestRunner.class)
public class SleepAidTest {

    private BackendServer backend;
    private Application app;
    /**
     * The instance whose binder the activity receives, so isPlaying here reports what the row taps
     * did.
     */
    private AudioPlaybackService audio;
    /**
     * Its shadow records the foreground notification and whether the foreground has ended.
     */
    private DownloadService download;

    @Before
    public void setUp() throws IOException {
        backend = new BackendServer();
        backend.start();
        // Sets the endpoint property to this test's server before any activity is built.
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        // The system's part: binding the app's own services hands the client the services' binders.
        audio = Robolectric.buildService(AudioPlaybackService.class).create().get();
        download = Robolectric.buildService(DownloadService.class).create().get();
        // onBind(null) hands out each service's binder; registered for the service's own intent,
        // it is what the activity's bindService returns.
        bindable(AudioPlaybackService.class, audio.onBind(null));
        bindable(DownloadService.class, download.onBind(null));
    }

    @After
    public void tearDown() {
        // Cleared so a later test in the same JVM does not reach a server that has already
        // stopped.
        System.clearProperty(ApiModule.ENDPOINT_PROPERTY);
        // Null when the test stopped the backend itself through stopBackend, so it is not stopped
        // twice.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void downloadsATrackThenPlaysAndPausesIt() {
        // Goes in through Home's drawer, so the intent the drawer entry starts is what opens the
        // screen.
        ActivityController<SleepAidActivity> controller =
                Robolectric.buildActivity(SleepAidActivity.class, DrawerNavigation.open("Einschlafhilfe")).setup();
        SleepAidActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Three rows, one per listed track; the loads run in the background, so the list fills
        // only while the looper is idled.
        waitFor("the track list", () -> list.getChildCount() == 3);
        // Kept to derive the media id of the first track later.
        Music track = ((MusicAdapter) list.getAdapter()).getItem(0);
        assertEquals("Guter Mond, du gehst so stille", text(list.getChildAt(0), R.id.musicTitle));

        list.getChildAt(0).findViewById(R.id.downloadLayout).performClick();
        // The download runs in the foreground as soon as it is tapped, so the notification is
        // checked without waiting.
        Notification notification = shadowOf(download).getLastForegroundNotification();
        assertEquals("Einschlafhilfe", shadowOf(notification).getContentTitle());
        assertEquals(SleepAidActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A finished download swaps the row's download control for the play button.
        waitFor("the play row", () -> list.getChildAt(0).findViewById(R.id.musicLayout) != null);
        assertTrue(shadowOf(download).isForegroundStopped());
        File file = new File(app.getExternalFilesDir(null), "sound/guter_mond.wav");
        // The file must have exactly the expected byte count, so a download cut short fails here.
        assertEquals(44 + 8000 * 3, file.length());
        // The second track is not downloaded yet and still offers the download control.
        assertNotNull(list.getChildAt(1).findViewById(R.id.downloadLayout));
        // A later download runs in the foreground and under the wake lock again.
        list.getChildAt(1).findViewById(R.id.downloadLayout).performClick();
        assertFalse(shadowOf(download).isForegroundStopped());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        waitFor("the second play row", () -> list.getChildAt(1).findViewById(R.id.musicLayout) != null);

        // The media framework's part: the downloaded file is a playable 3 s track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Computed the same way as MusicPresenter's media id, the hash code of the sound URL.
        String mediaId = String.valueOf(track.sound.hashCode());
        list.getChildAt(0).findViewById(R.id.musicLayout).performClick();
        // Waits for both the service's report and the MediaPlayer reaching STARTED; playback
        // starts asynchronously.
        waitFor("playing", () -> audio.isPlaying(mediaId) && !players.isEmpty()
                && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        // A second tap on the playing track pauses it rather than starting it again.
        list.getChildAt(0).findViewById(R.id.musicLayout).performClick();
        assertFalse(audio.isPlaying(mediaId));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());

        // Leaving the screen lets go of both services, so the system can end the playback service.
        controller.pause().stop().destroy();
        // One connection for each of the two bound services.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void aTrackAlreadyOnTheDeviceIsListedForPlaying() throws IOException {
        File file = new File(app.getExternalFilesDir(null), "sound/la_le_lu.wav");
        // mkdirs returns false when the folder already exists, hence the isDirectory check.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        // createNewFile returns true only for a new file; an empty file is enough for the track to
        // count as on the device.
        assertTrue(file.createNewFile());
        // Started directly; no drawer intent is needed here.
        SleepAidActivity activity = Robolectric.buildActivity(SleepAidActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor("the track list", () -> list.getChildCount() == 3);
        assertEquals("La-Le-Lu", text(list.getChildAt(2), R.id.musicTitle));
        assertNotNull(list.getChildAt(2).findViewById(R.id.musicLayout));
        // The first track has no file, so its row has no play button.
        assertNull(list.getChildAt(0).findViewById(R.id.musicLayout));
    }

    @Test
    public void aFailedDownloadLeavesNoFileAndEndsTheNotification() {
        SleepAidActivity activity = Robolectric.buildActivity(SleepAidActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor("the track list", () -> list.getChildCount() == 3);
        // Stopped only after the list has loaded, so only the download fails.
        stopBackend();
        list.getChildAt(1).findViewById(R.id.downloadLayout).performClick();
        waitFor("the download to fail", () -> shadowOf(download).isForegroundStopped());
        // No partial file remains after the failure.
        assertFalse(new File(app.getExternalFilesDir(null), "sound/weisst_du_wieviel_sternlein.wav").exists());
        // The row still offers the download control for another attempt.
        assertNotNull(list.getChildAt(1).findViewById(R.id.downloadLayout));
    }

    @Test
    public void anUnreachableBackendShowsTheErrorText() {
        // Stopped before the activity exists, so the list load itself fails.
        stopBackend();
        SleepAidActivity activity = Robolectric.buildActivity(SleepAidActivity.class).setup().get();
        TextView error = (TextView) activity.findViewById(R.id.errorView);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_loading_music), error.getText().toString());
    }

    private void stopBackend() {
        backend.stop();
        // Nulled so tearDown does not stop it a second time.
        backend = null;
    }

    private void bindable(Class<?> service, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, service), new ComponentName(app, service), binder);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
