/*
 * Horizontal bar of a play/pause button and a seek bar. TextureVideoView links itself in
 * setMediaController by calling setVideoView, and this must happen before any click, seek or show,
 * since each of them reads mVideoView. While the bar is shown, mShowProgress reposts itself every
 * second to refresh the icon and the position; hide and detaching stop it.
 */
package de.dorleto.android.baby.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Playback controls of a TextureVideoView: a play/pause button and a seek bar that follows the
 * position while the controls are shown.
 */
public class VideoController extends LinearLayout {

    /**
     * Seek bar resolution: progress runs from 0 to 1000 as a share of the duration.
     */
    private static final int PROGRESS_MAX = 1000;
    /**
     * Refresh period in milliseconds.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    private final ImageButton mPauseButton;
    private final SeekBar mSeekBar;
    private TextureVideoView mVideoView;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            updateViews();
            // Reposting keeps the loop running until removeCallbacks in hide or
            // onDetachedFromWindow.
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mPauseButton = new ImageButton(context);
        mPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles by the view's current state, then refreshes at once instead of waiting
                // for the next tick.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
                updateViews();
            }
        });
        addView(mPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(PROGRESS_MAX);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags seek, since progress set by updateViews arrives with
                    // fromUser false. For example, progress 250 on a 120000 ms clip seeks to
                    // 120000*250/1000 = 30000 ms; the long arithmetic keeps clips over about 35
                    // minutes from overflowing an int.
                    mVideoView.seekTo((int) ((long) mVideoView.getDuration() * progress / PROGRESS_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Zero width with weight 1 lets the seek bar fill the rest of the row.
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    void setVideoView(TextureVideoView videoView) {
        mVideoView = videoView;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing first keeps repeated show calls down to a single refresh loop.
        removeCallbacks(mShowProgress);
        post(mShowProgress);
    }

    public void hide() {
        removeCallbacks(mShowProgress);
        setVisibility(GONE);
    }

    /**
     * Brings the controls up to date after the screen was turned.
     */
    public void onConfiguration() {
        updateViews();
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mShowProgress);
    }

    private void updateViews() {
        mPauseButton.setImageResource(mVideoView.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        int duration = mVideoView.getDuration();
        mSeekBar.setProgress(duration > 0
                ? (int) ((long) mVideoView.getCurrentPosition() * PROGRESS_MAX / duration) : 0);
    }
}
