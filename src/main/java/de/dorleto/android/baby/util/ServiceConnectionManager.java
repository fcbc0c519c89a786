/*
 * Binds one service type for a context and hands its binder to any number of listeners. Subclasses
 * name the service class. start() binds with auto-create and stop() unbinds, and both check
 * mBound, so a repeated call does nothing. The platform's connection callbacks are forwarded to
 * every listener registered at that moment, with the binder cast to B.
 */
package de.dorleto.android.baby.util;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

/**
 * Binds a service and hands its binder to the registered listeners.
 *
 * @param <S> the service
 * @param <B> the binder the service returns in onBind
 */
public abstract class ServiceConnectionManager<S extends Service, B extends IBinder> {

    public interface ServiceConnectionListener<B> {
        void onServiceConnected(B service);

        void onServiceDisconnected();
    }

    private final Context mContext;
    /**
     * The copy-on-write set lets a listener add or remove itself during a callback without
     * breaking the loop, and a listener added twice is kept only once.
     */
    private final Set<ServiceConnectionListener<B>> mListeners = new CopyOnWriteArraySet<>();
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        @SuppressWarnings("unchecked")
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("connected to %s", name);
            for (ServiceConnectionListener<B> listener : mListeners) {
                // A listener added after the service has connected gets no call until the service
                // connects again.
                listener.onServiceConnected((B) service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("disconnected from %s", name);
            for (ServiceConnectionListener<B> listener : mListeners) {
                listener.onServiceDisconnected();
            }
        }
    };

    public ServiceConnectionManager(Context context) {
        mContext = context;
    }

    protected abstract Class<S> getServiceClass();

    /**
     * Binds the service, creating it if needed.
     */
    public void start() {
        if (!mBound) {
            // mBound holds the result of bindService, so after a failed bind, stop() does not
            // unbind and a later start() tries again.
            mBound = mContext.bindService(new Intent(mContext, getServiceClass()), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds the service.
     */
    public void stop() {
        if (mBound) {
            mContext.unbindService(mConnection);
            mBound = false;
        }
    }

    public void addServiceConnectionListener(ServiceConnectionListener<B> listener) {
        mListeners.add(listener);
    }

    public void removeServiceConnectionListener(ServiceConnectionListener<B> listener) {
        mListeners.remove(listener);
    }
}
