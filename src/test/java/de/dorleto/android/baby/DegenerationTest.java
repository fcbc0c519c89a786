/*
 * Runs the exercise-video list against a local BackendServer. setUp starts the server and points
 * the app's API endpoint system property at its URL; tearDown clears the property and stops the
 * server, so each test gets a fresh server. The first test follows the list to the notice dialog
 * and then into VideoActivity, whose playback is observed through Robolectric's media-player
 * shadow. The second test removes the server to reach the error path.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.DrawerNavigation.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.view.degeneration.DegenerationListActivity;
import de.dorleto.android.baby.view.video.VideoActivity;

/** The post-natal exercise videos from the backend, the notice dialog, a video played. */
@RunWith(RobolectricTestRunner.class)
public class DegenerationTest {

    /**
     * Set to null once a test has stopped the server itself, which tells tearDown there is nothing
     * left to stop.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = new BackendServer();
        backend.start();
        // The property names this server as the endpoint, so the list's requests are answered by
        // it.
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        // Cleared even when a test has nulled the server, so the endpoint does not carry over into
        // later tests.
        System.clearProperty(ApiModule.ENDPOINT_PROPERTY);
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void listsTheVideosShowsTheNoticeAndPlaysAVideo() {
        DegenerationListActivity activity = Robolectric.buildActivity(DegenerationListActivity.class,
                DrawerNavigation.open("Rückbildungsgymnastik")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.contentView);
        // Waits for three items from the server and more than one laid-out child, since row 1 is
        // read from the ListView's children rather than built through the adapter.
        waitFor("the video list", () -> list.getAdapter().getCount() == 3 && list.getChildCount() > 1);
        assertEquals("Übung 2: Brücke", ((TextView) list.getChildAt(1).findViewById(R.id.degeneration_headline)).getText().toString());
        // The size text uses a decimal comma, one fraction digit and the unit KB.
        assertEquals("32,0 KB", ((TextView) list.getChildAt(1).findViewById(R.id.degeneration_video_size)).getText().toString());
        ImageView thumbnail = (ImageView) list.getChildAt(1).findViewById(R.id.degeneration_thumbnail);
        // The thumbnail arrives after the row is shown, so the test waits until its drawable
        // becomes a bitmap.
        waitFor("the thumbnail", () -> thumbnail.getDrawable() instanceof BitmapDrawable);

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_notice));
        // The notice item opens a dialog fragment tagged dialog_notice in the framework fragment
        // manager, not in the support one.
        toolbar.getMenu().performIdentifierAction(R.id.menu_notice, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_notice");
        assertNotNull(notice);
        WebView page = (WebView) notice.getDialog().findViewById(R.id.dialog_notice);
        // The notice's text is a bundled HTML asset loaded into the dialog's WebView.
        assertEquals("file:///android_asset/html/degeneration/rueckbildung.html", shadowOf(page).getLastLoadedUrl());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The video URL is the server's base URL followed directly by the path, so the base is
        // expected to end in a slash.
        String url = backend.url() + "video/uebung2.mp4";
        // The media framework's part: the video at the URL is a playable 20 s clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(20000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created from here on, so the player built inside
        // VideoActivity can be inspected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.buildActivity(VideoActivity.class, play).setup();
        // Playback starts asynchronously. The first player must reach STARTED and must have been
        // given the registered URL.
        waitFor("playback", () -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void anUnreachableBackendShowsTheErrorText() {
        // The server is stopped and nulled before the activity starts, so the request fails and
        // tearDown skips the stop.
        backend.stop();
        backend = null;
        DegenerationListActivity activity = Robolectric.buildActivity(DegenerationListActivity.class).setup().get();
        TextView error = (TextView) activity.findViewById(R.id.errorView);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_loading_degeneration), error.getText().toString());
    }
}
