/*
 * Runs downloads of Music sound URLs as a foreground service, handing each transfer to a
 * DownloadTask that runs on the io scheduler and is observed on the main thread. Two maps keyed by
 * sound URL hold the live Subscription and the DownloadTask, so a repeat request for the same URL
 * cancels the earlier one and clients can look up its progress. The first queueDownload lazily
 * creates the subscription map, a partial wake lock and the foreground notification; later calls
 * re-acquire the lock and re-enter the foreground. When the task map empties after a success or
 * failure, the service leaves the foreground and releases the lock. Completed downloads are
 * announced on the injected Otto Bus, and clients reach the instance through DownloadBinder.
 */
package de.dorleto.android.baby.downloader;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.squareup.otto.Bus;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.di.components.DaggerServiceComponent;
import de.dorleto.android.baby.events.DownloadCompleteEvent;
import de.dorleto.android.baby.rx.RxNetwork;
import de.dorleto.android.baby.view.music.SleepAidActivity;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Downloads a file from a source URL and writes it to disk while maintaining
 * subscriptions for each download.
 */
public class DownloadService extends Service implements RequestQueue.IIdleJob {

    /**
     * Set by the first initialize(); until then the subscription map, wake lock and notification
     * builder are null.
     */
    private boolean mIsInitialized;
    /**
     * Downloads still in progress, keyed by sound URL. An entry leaves when its download emits or
     * fails, and an empty map takes the service out of the foreground.
     */
    HashMap<String, DownloadTask> mDownloadTasks = new HashMap<>();

    /**
     * Created lazily in initialize(), so any access before the first queueDownload must handle
     * null, as destoryAllSubscriptions does.
     */
    private HashMap<String, Subscription> mDownloadUrlToSubscriptionMap;

    /**
     * Every startForeground call uses this id, so they all update the same notification.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID = 1337;
    private NotificationCompat.Builder mDownloadNotificationBuilder;
    private Subscription mNetworkChangeBroadcastSubscription;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Injected in onCreate; the download callbacks post completion events to it.
     */
    @Inject
    Bus mBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds a service component on top of the application's component to fill mBus before any
        // download callback can post to it.
        DaggerServiceComponent.builder()
            .appComponent(BabyApplication.getInjectComponent(getApplicationContext()))
            .build()
            .inject(this);
    }

    /**
     * Downloads a file from a source URL and writes it to destination.
     * Subscription is added to mDownloadUrlToSubscriptionMap cache to facilitate
     * unsubscribing calls in the future if asynchronous execution was necessary.
     *
     * The onSubscribe() method is invoked on scheduler. Executes on scheduler and
     * not UI thread.
     */
    public void queueDownload(final Music music, final File destination) {
        // Must come first, because it creates the subscription map used by the removal below.
        initialize();
        final DownloadTask downloader =new DownloadTask();
        // getting  rid of the old subscriptions for same file id
        final Subscription finalSubscription = mDownloadUrlToSubscriptionMap.remove(music.sound);
        // Unsubscribing also cancels the older task's OkHttp call, because DownloadTask registers
        // call.cancel() on its subscriber; the older task's map entry is overwritten by the new
        // one at the end.
        if (finalSubscription != null) {
            finalSubscription.unsubscribe();
        }
        // The blocking HTTP work runs on the io scheduler, while the observer callbacks and the
        // finallyDo action run on the main thread.
        final Subscription newSubscription = downloader.load(music.sound, destination)
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(new Action0() {
                    @Override
                    public void call() {
                        // After the download ends, its cached subscription is dropped so the map
                        // holds only downloads still running.
                        Subscription finalSubscription = mDownloadUrlToSubscriptionMap.remove(music.sound);
                        if (finalSubscription != null) {
                            finalSubscription.unsubscribe();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>(){

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download counts as finished: it posts no completion event, but
                        // it still leaves the task map and can end the foreground state.
                        mDownloadTasks.remove(music.sound);
                        if(mDownloadTasks.size()==0){
                            stopForeground(true);
                            if (mWakeLock.isHeld()) {
                                mWakeLock.release();
                            }
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        mDownloadTasks.remove(music.sound);
                        mBus.post( new DownloadCompleteEvent(music.sound));
                        // Only the last outstanding download stops the notification and frees the
                        // wake lock. For example, with two downloads queued, the first success
                        // leaves size 1 and nothing changes.
                        if(mDownloadTasks.size()==0){
                            stopForeground(true);
                            if (mWakeLock.isHeld()) {
                                mWakeLock.release();
                            }
                        }
                    }

                });
        // Stored after subscribe returns and keyed by sound URL, so a later queueDownload or
        // onDestroy can cancel it.
        mDownloadUrlToSubscriptionMap.put(music.sound, newSubscription);
        mDownloadTasks.put(music.sound,downloader);
    }

    private void initialize() {
        if (!mIsInitialized) {
            mDownloadUrlToSubscriptionMap = new HashMap<>();
            initializeWakeLock();
            initializeNotification();
            mIsInitialized = true;
        } else {
            // Later calls restore the wake lock and the notification that an emptied task map may
            // have removed earlier.
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
            startForeground(DOWNLOAD_NOTIFICATION_ID, mDownloadNotificationBuilder.build());
        }
    }


    public Observable<Integer> getDownProgress(Music music) {
        // Returns the task's percentage stream, or null when no download for this sound URL is in
        // progress, so callers must check for null.
        if(mDownloadTasks.containsKey(music.sound)){
            return  mDownloadTasks.get(music.sound).getDownloadProgress();
        }
        return null;
    }

    private void initializeWakeLock() {
        PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off, so downloads continue.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLock");
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    private void releaseWakeLock(){
        // The null check is needed because the lock exists only after the first queueDownload.
        if(mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * Local binder: clients in the same process call getService() to reach this instance directly.
     */
    private final IBinder mBinder = new DownloadBinder();

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public Observer getObserver() {
        return new Observer(){

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                stopForeground(true);
                if (mWakeLock.isHeld()) {
                    mWakeLock.release();
                }
            }

            @Override
            public void onNext(Object s) {
                mDownloadTasks.remove(s);
                mBus.post( new DownloadCompleteEvent((String)s));
                if(mDownloadTasks.size()==0){
                    stopForeground(true);
                    if (mWakeLock.isHeld()) {
                        mWakeLock.release();
                    }
                }
            }

        };
    }

    private void initializeNetworkChangeBroadcastObservable() {
        // On disconnect the service drops the foreground state and the wake lock; any other state
        // restores both. This depends on initialize() having built the notification builder and
        // the wake lock.
        mNetworkChangeBroadcastSubscription = RxNetwork.stream(this)
            .subscribe(new Action1<RxNetwork.State>() {
                @Override
                public void call(RxNetwork.State state) {
                    if (state == RxNetwork.State.NOT_CONNECTED) {
                        stopForeground(true);
                        if (mWakeLock.isHeld()) {
                            mWakeLock.release();
                        }
                    } else {
                        startForeground(DOWNLOAD_NOTIFICATION_ID, mDownloadNotificationBuilder.build());
                        if (!mWakeLock.isHeld()) {
                            mWakeLock.acquire();
                        }
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the subscriptions aborts in-flight HTTP calls through each task's cancel hook
        // before the wake lock is let go.
        destoryAllSubscriptions();
        releaseWakeLock();
    }

    private void destoryAllSubscriptions() {
        if (mDownloadUrlToSubscriptionMap != null) {
            for (Subscription downloadSubscription : mDownloadUrlToSubscriptionMap.values()) {
                if (downloadSubscription != null) {
                    downloadSubscription.unsubscribe();
                }
            }
        }

        if (mNetworkChangeBroadcastSubscription != null) {
            // Set to null so a later call does not unsubscribe it a second time.
            mNetworkChangeBroadcastSubscription.unsubscribe();
            mNetworkChangeBroadcastSubscription = null;
        }
    }

    private void initializeNotification() {
        Intent notificationIntent = new Intent(this, SleepAidActivity.class);
        // The task stack gives SleepAidActivity a proper back stack when the notification is
        // tapped. Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
        // refreshes its extras.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
                );

        mDownloadNotificationBuilder = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle("Einschlafhilfe")
            .setContentText("Herunterladen..")
            .setProgress(0,0,true)
            .setContentIntent(pendingIntent);
        // This enters the foreground on the first initialization; later ones do it in the else
        // branch of initialize().
        startForeground(DOWNLOAD_NOTIFICATION_ID, mDownloadNotificationBuilder.build());

    }

}
