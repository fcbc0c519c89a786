package de.dorleto.android.baby.view.video;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.player.OnMediaControllerListener;
import de.dorleto.android.baby.player.TextureVideoView;
import de.dorleto.android.baby.player.VideoController;
import de.dorleto.android.baby.util.SystemUiHider;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class VideoActivity extends BaseNavActivity implements OnMediaControllerListener {
    /**
     * Whether or not the system UI should be auto-hidden after
     * {@link #AUTO_HIDE_DELAY_MILLIS} milliseconds.
     */
    private static final boolean AUTO_HIDE = true;

    /**
     * If set, will toggle the system UI visibility upon interaction. Otherwise,
     * will show the system UI visibility upon interaction.
     */
    private static final boolean TOGGLE_ON_CLICK = true;

    /**
     * Shows and hides the system UI.
     */
    private SystemUiHider mSystemUiHider;
    /**
     * Video view.
     */
    private TextureVideoView mVideoView;

    /**
     * Contains this Activity related media controller.
     **/
    private VideoController mMediaController;

    /**
     * Auto hide delay.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * Hider flags.
     */
    private static final int HIDER_FLAGS = SystemUiHider.FLAG_HIDE_NAVIGATION;

    @BindExtra
    String video;


    private Handler mHideHandler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketKnife.bindExtras(this);

        mVideoView = (TextureVideoView) findViewById(R.id.video_view);

        initVideoView();

        mSystemUiHider = SystemUiHider.getInstance(this, mVideoView, HIDER_FLAGS);
        mSystemUiHider.setup();

        mSystemUiHider.setOnVisibilityChangeListener(new SystemUiHider.OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                if (visible) {
                    mMediaController.show();
                } else {
                    mMediaController.hide();
                }

                if (visible && AUTO_HIDE) {
                    // Schedule a hide().
                    delayedHide(AUTO_HIDE_DELAY_MILLIS);
                }
            }
        });

        // Set up the user interaction to manually show or hide the system UI.
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSystemUiHider.toggle();
            }
        });

        mVideoView.setOnTouchListener(mDelayHideTouchListener);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // configuration changed, notify Media controller.
        mMediaController.onConfiguration();
    }

    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mSystemUiHider.hide();
            mMediaController.hide();
        }
    };

    /**
     * Schedules a call to hide() in [delay] milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100);
    }

    View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHideHandler.removeCallbacks(mHideRunnable);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    /////////////////////////////////////////
    // Video Control Stuff.
    /////////////////////////////////////////

    private void initVideoView() {

        mVideoView.setVideoPath(video);

        mMediaController = (VideoController) findViewById(R.id.controller);
        mVideoView.setMediaController(mMediaController);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                onHide();
                startVideoPlayback();
            }
        });
    }

    /**
     * Starts video playback.
     */
    private void startVideoPlayback() {
        mVideoView.start();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }
}
