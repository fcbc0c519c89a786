package de.dorleto.android.baby.view.music;

import android.app.Application;

import com.squareup.otto.Bus;

import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.di.scopes.ActivityScope;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.media.AudioPlaybackService;

import javax.inject.Inject;

/**
 * Plays and pauses a downloaded track in the AudioPlaybackService. A track is addressed by the
 * media id SleepAidPresenter gives its metadata: the hash code of its sound URL.
 */
@ActivityScope
public class MusicPresenter {

    /**
     * Takes what the generated factory hands in; the track's file is known to the service through
     * the metadata SleepAidPresenter set, so none of it is needed here.
     */
    @Inject
    public MusicPresenter(Application application, Bus bus, ExternalStorageManager externalStorageManager) {
    }

    public boolean isPlaying(AudioPlaybackService service, Music music) {
        return service.isPlaying(getMediaId(music));
    }

    /**
     * Pauses the track while it plays, otherwise plays it (and stops any other track).
     */
    public void playPause(AudioPlaybackService service, Music music) {
        String mediaId = getMediaId(music);
        if (service.isPlaying(mediaId)) {
            service.pause();
        } else {
            service.play(mediaId);
        }
    }

    private static String getMediaId(Music music) {
        return String.valueOf(music.sound.hashCode());
    }
}
