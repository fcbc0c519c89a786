/*
 * Builds a new ExternalStorageManager from the provider's Application on each get call, and create
 * wraps a provider in this factory. The factory does no caching itself, so each get returns a new
 * object.
 */
package de.dorleto.android.baby.io;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalStorageManager_Factory implements Factory<ExternalStorageManager> {
    private final Provider<Application> applicationProvider;

    public ExternalStorageManager_Factory(Provider<Application> applicationProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ExternalStorageManager get() {
        return new ExternalStorageManager(applicationProvider.get());
    }

    public static Factory<ExternalStorageManager> create(Provider<Application> applicationProvider) {
        return new ExternalStorageManager_Factory(applicationProvider);
    }
}
