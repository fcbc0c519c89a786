/*
 * Creates a new LastLocationFinder on each get call, passing it the Application that the stored
 * provider returns; create is a static shortcut for the constructor.
 */
package de.dorleto.android.baby.geo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastLocationFinder_Factory implements Factory<LastLocationFinder> {
    private final Provider<Application> contextProvider;

    public LastLocationFinder_Factory(Provider<Application> contextProvider) {
        // The assertion checks for a null provider only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LastLocationFinder get() {
        return new LastLocationFinder(contextProvider.get());
    }

    public static Factory<LastLocationFinder> create(Provider<Application> contextProvider) {
        return new LastLocationFinder_Factory(contextProvider);
    }
}
