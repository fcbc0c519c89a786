package de.dorleto.android.baby.view.music;

import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.di.scopes.ActivityScope;
import de.dorleto.android.baby.downloader.DownloadService;
import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Starts the download of a track into the sound folder, where SleepAidPresenter looks for it,
 * and hands out the progress of a running download.
 */
@ActivityScope
public class MusicDownloadPresenter {

    private final ExternalStorageManager mExternalStorageManager;

    @Inject
    public MusicDownloadPresenter(ExternalStorageManager externalStorageManager) {
        mExternalStorageManager = externalStorageManager;
    }

    public void download(DownloadService service, Music music) {
        String filename = music.sound.substring(music.sound.lastIndexOf('/') + 1);
        service.queueDownload(music, mExternalStorageManager.getSoundFile(filename));
    }

    /**
     * The progress from 0 to 100 of the track's running download, or null when none runs.
     */
    public Observable<Integer> getProgress(DownloadService service, Music music) {
        return service.getDownProgress(music);
    }
}
