/*
 * Plays the video of the DegenerationModel passed in the launching intent and shows its headline
 * as the action-bar subtitle. Playback starts in onCreate. onSaveInstanceState stores the current
 * position, onRestoreInstanceState reads it back into lastPosition, and the prepared listener
 * seeks there, so a recreated activity can resume where it stopped. Outside portrait the action
 * bar is hidden and the player goes fullscreen, both at creation and on each configuration change
 * delivered here; onDestroy stops playback.
 */
package de.dorleto.android.baby.view.activity;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.DegenerationModel;
import de.dorleto.android.baby.view.widget.video.VideoView;

public class VideoActivity extends AppCompatActivity {

    private static final String STATE_LAST_POSITION = "STATE_LAST_POSITION";
    private VideoView videoPlayer;
    /**
     * Position in milliseconds to seek to once the player is prepared; 0 on a fresh start,
     * replaced by onRestoreInstanceState after recreation.
     */
    private int lastPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        // The "degeneration" extra must be present: its headline and video are read below without
        // a null check.
        DegenerationModel degeneration = getIntent().getParcelableExtra("degeneration");

        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);


        actionBar.setSubtitle(degeneration.getHeadline());

        videoPlayer = (VideoView) findViewById(R.id.video_view);

        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // lastPosition is read when preparation finishes, not when the listener is
                // registered, so a value restored after onCreate is used if it is already set by
                // then.
                videoPlayer.seekTo(lastPosition);
            }
        });
        videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        Uri uri = Uri.parse(degeneration.getVideo());
        videoPlayer.setVideoURI(uri);
        videoPlayer.start();

        // Tests for anything other than portrait, so any other orientation starts fullscreen;
        // onConfigurationChanged instead tests for landscape only.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            getSupportActionBar().hide();
            videoPlayer.setFullscreen(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored in milliseconds, the unit seekTo expects when the prepared listener replays it.
        outState.putInt(STATE_LAST_POSITION, videoPlayer.getCurrentPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A bundle without the key yields 0, so playback restarts from the beginning.
        lastPosition = savedInstanceState.getInt(STATE_LAST_POSITION);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only delivered for configuration changes the activity declares it handles; otherwise the
        // activity is recreated and onCreate applies the orientation check instead.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();
            videoPlayer.setFullscreen(true);
        } else {
            getSupportActionBar().show();
            videoPlayer.setFullscreen(false);
        }
    }

    @Override
    protected void onDestroy() {
        videoPlayer.stopPlayback();
        super.onDestroy();
    }

}
