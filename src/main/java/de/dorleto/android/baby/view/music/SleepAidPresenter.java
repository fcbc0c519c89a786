/*
 * Fetches the music list from the Api, marks each entry as downloaded when its file is already in
 * external storage, and turns the list into MediaMetadataCompat entries for the audio playback
 * service. The constructor registers on the Otto bus and starts connections to the playback and
 * download services. The listeners store the binders, and once playback connects a
 * MediaControllerCompat is created whose callbacks ask the view to redraw. Download-complete
 * events mark list entries through the view, and detachView undoes the bus registration, the
 * controller callback and both connections.
 */
package de.dorleto.android.baby.view.music;

import android.app.Application;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.data.model.MusicResponse;
import de.dorleto.android.baby.di.scopes.ActivityScope;
import de.dorleto.android.baby.downloader.DownloadConnectionManager;
import de.dorleto.android.baby.downloader.DownloadService;
import de.dorleto.android.baby.events.DownloadCompleteEvent;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.media.AudioPlaybackService;
import de.dorleto.android.baby.media.MusicConnectionManager;
import de.dorleto.android.baby.util.ServiceConnectionManager;
import de.dorleto.android.baby.view.base.MvpLceRxPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@ActivityScope
public class SleepAidPresenter extends MvpLceRxPresenter<SleepAidView, MusicResponse> {

    private final Api mApi;
    private final ExternalStorageManager externalStorageManager;
    private final Application application;
    private final Bus bus;
    private MediaControllerCompat mMediaController;
    private AudioPlaybackService.AudioBinder mAudioPlayService;
    private DownloadService.DownloadBinder mDownloadPlayService;
    private final MusicConnectionManager musicConnectionManager;
    private final DownloadConnectionManager downloadConnectionManager;
    MusicConnectionListener musicConnectionListener = new MusicConnectionListener();
    DownloadConnectionListener downloadConnectionListener = new DownloadConnectionListener();

    @Inject
    public SleepAidPresenter(Api api, ExternalStorageManager externalStorageManager, Application application, Bus bus) {
        mApi = api;
        this.externalStorageManager = externalStorageManager;
        this.application = application;
        this.bus = bus;
        // Registration happens in the constructor, before any view is attached, so each handler
        // checks isViewAttached before calling getView.
        bus.register(this);

        musicConnectionManager = new MusicConnectionManager(application);
        musicConnectionManager.addServiceConnectionListener(musicConnectionListener);
        musicConnectionManager.start();

        downloadConnectionManager = new DownloadConnectionManager(application);
        downloadConnectionManager.addServiceConnectionListener(downloadConnectionListener);
        downloadConnectionManager.start();
    }


    @Subscribe public void onDownloadComplete(DownloadCompleteEvent completeEvent) {
        if(isViewAttached()) {
            getView().setDownloaded(completeEvent.url);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // This teardown runs on every detach, whether retainInstance is true or false.
        bus.unregister(this);
        // The controller exists only once the playback service has connected, hence the null
        // check.
        if(mMediaController != null){
            mMediaController.unregisterCallback(mSessionCallback);
        }
        musicConnectionManager.stop();
        musicConnectionManager.removeServiceConnectionListener(musicConnectionListener);
        downloadConnectionManager.stop();
        downloadConnectionManager.removeServiceConnectionListener(downloadConnectionListener);
    }

    public void loadMusic(boolean pullToRefresh) {
        Observable<MusicResponse> observable = mApi.musicService().music().map(new Func1<MusicResponse, MusicResponse>() {
            @Override
            public MusicResponse call(MusicResponse musicResponse) {
                // For example, a sound of "sounds/rain.mp3" gives "rain.mp3", and a value with no
                // slash gives lastIndexOf -1, so the whole string is used. isDownloaded is
                // recomputed on every load, so a file that has been deleted reads as not
                // downloaded again.
                for (int i = 0; i<musicResponse.result.size(); i++) {
                    String filename = musicResponse.result.get(i).sound.substring(musicResponse.result.get(i).sound.lastIndexOf('/')+1, musicResponse.result.get(i).sound.length());
                    boolean fileExists = externalStorageManager.getSoundFile(filename).exists();
                    musicResponse.result.get(i).isDownloaded = fileExists;

                }
                return musicResponse;
            }
        });
        subscribe(observable, pullToRefresh);
    }

    public AudioPlaybackService getService(){
        // This is valid only after the playback service has connected; before that the binder
        // field is null.
        return mAudioPlayService.getService();
    }

    private class MusicConnectionListener implements ServiceConnectionManager.ServiceConnectionListener<AudioPlaybackService.AudioBinder> {

        @Override
        public void onServiceConnected(AudioPlaybackService.AudioBinder service) {
            mAudioPlayService = service;
            try {
                // If this throws RemoteException, the trace is printed and no session callback is
                // registered.
                mMediaController = new MediaControllerCompat(application, service.getService().getSessionToken());
                mMediaController.registerCallback(mSessionCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // This covers data that arrived before the connection: setMediaData skips the service
            // update while the binder is null, so the list is pushed again here.
            if(isViewAttached() && getView().getMusic()!=null){
                setMediaData(getView().getMusic().result);
            }
        }
        @Override
        public void onServiceDisconnected(){

        }
    };
    private class DownloadConnectionListener implements ServiceConnectionManager.ServiceConnectionListener<DownloadService.DownloadBinder> {

        @Override
        public void onServiceConnected(DownloadService.DownloadBinder service) {
           // The binder is stored for getDownloadService; nothing else happens on connection.
           mDownloadPlayService = service;
        }
        @Override
        public void onServiceDisconnected(){
        }
    };

    public void setMediaData(List<Music> musicList){
        List<MediaMetadataCompat> mediaList = new ArrayList<>();
        for(int i = 0; i< musicList.size();i++){
            // Media IDs come from the sound string's hashCode, so entries with equal sounds share
            // an ID. The source path points at the local file whether or not it has been
            // downloaded.
            String filename = musicList.get(i).sound.substring(musicList.get(i).sound.lastIndexOf('/') + 1, musicList.get(i).sound.length());
            MediaMetadataCompat mediaMetadata = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(musicList.get(i).sound.hashCode()))
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, musicList.get(i).headline)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 1)
                    .putString("__SOURCE__", getSoundFile(filename).getAbsolutePath())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, "")
                    .build();
            mediaList.add(mediaMetadata);
        }
        // Without a connected playback service the metadata is built and dropped; the connection
        // listener resends it later.
        if(mAudioPlayService != null){
            mAudioPlayService.getService().updateMetadata(mediaList);
        }
    }

    public MediaControllerCompat getMediaController() {
        return mMediaController;
    }

    /**
     * Both change callbacks ignore null and otherwise redraw the whole list when a view is
     * attached; a destroyed session is only logged.
     */
    private MediaControllerCompat.Callback mSessionCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onSessionDestroyed() {
            Timber.d("Session destroyed. Need to fetch a new Media Session");
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            Timber.d("Received playback state change to state %s", state.getState());
            if(isViewAttached()) {
                getView().refreshData();
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata == null) {
                return;
            }
            Timber.d("Received metadata change to media %s",
                    metadata.getDescription().getMediaId());
            if(isViewAttached()) {
                getView().refreshData();
            }
        }
    };

    public File getSoundFile(String filename){
        return externalStorageManager.getSoundFile(filename);
    }

    public DownloadService getDownloadService() {
        // Like getService, this needs the download service to have connected first.
        return mDownloadPlayService.getService();
    }


}
