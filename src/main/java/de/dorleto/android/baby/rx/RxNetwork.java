/*
 * Turns connectivity broadcasts into an RxJava Observable of State. Each subscription registers
 * its own BroadcastReceiver on the application context. It emits the current state first, then one
 * state per connectivity broadcast, and unregisters the receiver on unsubscribe.
 * distinctUntilChanged drops repeated states, so subscribers see only changes.
 */
package de.dorleto.android.baby.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * The device's network connectivity as a stream.
 */
public final class RxNetwork {

    public enum State {
        CONNECTED,
        NOT_CONNECTED
    }

    private RxNetwork() {
    }

    private static State getState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network and one that is not connected both count as NOT_CONNECTED.
        return info != null && info.isConnected() ? State.CONNECTED : State.NOT_CONNECTED;
    }

    /**
     * Emits the current state on subscription and then every change, until unsubscribed.
     */
    public static Observable<State> stream(Context context) {
        // The receiver is registered and unregistered on the application context, so its lifetime
        // follows the subscription rather than the context passed in.
        final Context appContext = context.getApplicationContext();
        // A broadcast can repeat the current state; the distinctUntilChanged applied to this
        // observable turns CONNECTED, CONNECTED, NOT_CONNECTED into CONNECTED, NOT_CONNECTED.
        return Observable.create(new Observable.OnSubscribe<State>() {
            @Override
            public void call(final Subscriber<? super State> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        subscriber.onNext(getState(context));
                    }
                };
                // Emitted before registering, so the first value is the state at subscribe time
                // even if no broadcast follows.
                subscriber.onNext(getState(appContext));
                appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        // Runs on unsubscribe; without it the receiver would stay registered after
                        // the subscriber is gone.
                        appContext.unregisterReceiver(receiver);
                    }
                }));
            }
        }).distinctUntilChanged();
    }
}
