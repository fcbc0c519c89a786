/*
 * Bound service that plays one local audio track at a time. onCreate injects the Bus, opens an
 * active media session and posts ServiceReadyEvent. Clients then bind through AudioBinder, hand in
 * tracks with updateMetadata, and call play, pause and isPlaying by media id. Each new play builds
 * a fresh MediaPlayer that prepares asynchronously: onPrepared starts it and posts
 * ServicePlayEvent, and completion releases it. mState always holds what setState last published
 * to the session.
 */
package de.dorleto.android.baby.media;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.squareup.otto.Bus;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.events.ServicePlayEvent;
import de.dorleto.android.baby.events.ServiceReadyEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Plays the downloaded sleep-aid tracks with a MediaPlayer. The tracks are handed in as metadata
 * whose custom key "__SOURCE__" holds the path of the local file; a track is addressed by its
 * media id. The state is published through a media session.
 */
public class AudioPlaybackService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    private static final String METADATA_SOURCE = "__SOURCE__";

    @Inject
    Bus mBus;

    private final IBinder mBinder = new AudioBinder();
    /**
     * Tracks keyed by media id; a later entry with the same id replaces an earlier one.
     */
    private final Map<String, MediaMetadataCompat> mTracks = new HashMap<>();
    private MediaSessionCompat mSession;
    private MediaPlayer mMediaPlayer;
    /**
     * Id the current player was built for; null whenever releasePlayer has run.
     */
    private String mCurrentMediaId;
    /**
     * Last state passed to setState; play, pause and isPlaying all decide by it.
     */
    private int mState = PlaybackStateCompat.STATE_NONE;

    public class AudioBinder extends Binder {
        public AudioPlaybackService getService() {
            return AudioPlaybackService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before the post below, which uses mBus.
        BabyApplication.getInjectComponent(getApplicationContext()).inject(this);

        mSession = new MediaSessionCompat(this, "AudioPlaybackService");
        setState(PlaybackStateCompat.STATE_NONE);
        mSession.setActive(true);

        // Hands this instance to bus subscribers as soon as the service exists.
        mBus.post(new ServiceReadyEvent(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the player, together with its wake-lock mode, before the session goes away.
        releasePlayer();
        mSession.release();
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mSession.getSessionToken();
    }

    /**
     * Replaces the playable tracks.
     */
    public void updateMetadata(List<MediaMetadataCompat> metadataList) {
        // Ids missing from the new list can no longer be played, but a player that is already
        // running keeps playing.
        mTracks.clear();
        for (MediaMetadataCompat metadata : metadataList) {
            mTracks.put(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), metadata);
        }
    }

    /**
     * Plays the track with this media id from its start, or resumes it when it is paused.
     */
    public void play(String mediaId) {
        // Resuming needs both the same id and a paused state. For example, play on the current id
        // while it is playing or buffering falls through and restarts the track from its start.
        if (mediaId.equals(mCurrentMediaId) && mState == PlaybackStateCompat.STATE_PAUSED) {
            mMediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }
        // The id must have been handed in through updateMetadata, because metadata is used below
        // without a null check.
        MediaMetadataCompat metadata = mTracks.get(mediaId);
        releasePlayer();
        // Set after releasePlayer, which clears mCurrentMediaId.
        mCurrentMediaId = mediaId;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        try {
            mMediaPlayer.setDataSource(metadata.getString(METADATA_SOURCE));
            mSession.setMetadata(metadata);
            // BUFFERING lasts until onPrepared; setState reports an unknown position for it.
            setState(PlaybackStateCompat.STATE_BUFFERING);
            // Returns at once; onPrepared starts playback when preparation finishes.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.e(e, "Cannot play %s", metadata.getString(METADATA_SOURCE));
            // After a data source failure there is no player and no current id, and the session
            // shows STATE_ERROR.
            releasePlayer();
            setState(PlaybackStateCompat.STATE_ERROR);
        }
    }

    public void pause() {
        // Only a playing track pauses; a call while buffering is ignored, so the track still
        // starts once it is prepared.
        if (mState == PlaybackStateCompat.STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    /**
     * True while the track with this media id is playing or about to play.
     */
    public boolean isPlaying(String mediaId) {
        // Buffering counts as playing, so a track just requested with play already reports true.
        return mediaId.equals(mCurrentMediaId) && (mState == PlaybackStateCompat.STATE_PLAYING
                || mState == PlaybackStateCompat.STATE_BUFFERING);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
        mBus.post(new ServicePlayEvent());
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Releasing first means setState below reports an unknown position and mCurrentMediaId is
        // null, so a later play of the same id starts anew.
        releasePlayer();
        setState(PlaybackStateCompat.STATE_STOPPED);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentMediaId = null;
    }

    private void setState(int state) {
        mState = state;
        // The position is read only from a player that is past buffering. Otherwise it is
        // PLAYBACK_POSITION_UNKNOWN, for example while buffering and after release on completion
        // or error.
        long position = mMediaPlayer != null && state != PlaybackStateCompat.STATE_BUFFERING
                ? mMediaPlayer.getCurrentPosition() : PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        mSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, position, 1.0f)
                .build());
    }
}
