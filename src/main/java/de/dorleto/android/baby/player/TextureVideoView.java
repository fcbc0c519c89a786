/*
 * Video view that drives a MediaPlayer onto its own TextureView surface. setVideoPath replaces any
 * earlier player and starts asynchronous preparation; the surface is attached then or later in
 * onSurfaceTextureAvailable, whichever comes second. A start before preparation only sets
 * mStartWhenPrepared, which the prepared callback honours, and the getters answer 0 or false until
 * then. Size reports trigger a new layout that keeps the aspect ratio, and a linked
 * VideoController is shown when a clip ends.
 */
package de.dorleto.android.baby.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import timber.log.Timber;

/**
 * Plays a video from a path or URL on a TextureView, keeping the video's aspect ratio. Playback
 * is prepared as soon as the path is set; the picture appears once the view's surface exists.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mMediaPlayer;
    /**
     * Wraps the view's SurfaceTexture; null before the texture is available and after it is
     * destroyed.
     */
    private Surface mSurface;
    private VideoController mMediaController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    /**
     * True only between the prepared callback and release; start, seekTo, isPlaying and the
     * getters touch the player only while it is set.
     */
    private boolean mPrepared;
    /**
     * Set by start before preparation; cleared by a start on a prepared player, by pause and by
     * release.
     */
    private boolean mStartWhenPrepared;
    /**
     * Video size from the player, 0 until reported; onMeasure fits the view to it.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        // Releasing first keeps an earlier player, its pending start and its prepared flag from
        // carrying over to the new clip.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Marked prepared before the listener runs, so the listener can already call
                // start, seekTo or getDuration.
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mediaPlayer);
                }
                // Honours a start that arrived while preparing.
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                // A new video size needs a new measure pass to refit the view.
                requestLayout();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mMediaController != null) {
                    // Shows the controls at the end of playback.
                    mMediaController.show();
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(path));
            // The surface may not exist yet; onSurfaceTextureAvailable attaches it later.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.e(e, "Cannot open video %s", path);
            // After a failed source there is no player, so the view stays unprepared and start
            // only records the request.
            release();
        }
    }

    public void setMediaController(VideoController controller) {
        mMediaController = controller;
        controller.setVideoView(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
            mStartWhenPrepared = false;
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
        // Also cancels a start that is still waiting for preparation.
        mStartWhenPrepared = false;
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public int getDuration() {
        // 0 until prepared; VideoController shows no progress for a zero duration.
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int millis) {
        // Seeks before preparation are dropped, not kept for later.
        if (mPrepared) {
            mMediaPlayer.seekTo(millis);
        }
    }

    public void stopPlayback() {
        release();
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from the size the layout offers, falling back to the video size when the spec is
        // unspecified.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Shrinks one side so that the picture keeps its aspect ratio.
            if (mVideoWidth * height > width * mVideoHeight) {
                // The view is relatively taller than the video, so the height shrinks. For
                // example, a 1920x1080 video in 1000x1000: 1920*1000 > 1000*1080, so the height
                // becomes 1000*1080/1920 = 562.
                height = width * mVideoHeight / mVideoWidth;
            } else {
                // The view is relatively wider than the video, so the width shrinks. For example,
                // a 1080x1920 video in 1000x1000 gives a width of 1000*1080/1920 = 562.
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Given to the player now if one exists; otherwise setVideoPath picks up mSurface later.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // Detached first so the player stops drawing into a surface that is about to be
            // released.
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
