/*
 * Builds the app-wide Dagger component at process start and lets any Context reach it through
 * getInjectComponent, after logging is set up.
 */
package de.dorleto.android.baby;

import android.app.Application;
import android.content.Context;

import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerAppComponent;
import de.dorleto.android.baby.di.modules.AppModule;
import de.dorleto.android.baby.lock.LockManager;

import timber.log.Timber;

public class BabyApplication extends Application {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planting only into an empty forest keeps a second debug tree from logging every message
        // twice.
        if (Timber.forest().isEmpty()) {
            Timber.plant(new Timber.DebugTree());
        }

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        mAppComponent.inject(this);

        LockManager.getInstance().enableAppLock(this);
    }

    public static AppComponent getInjectComponent(Context context) {
        // Throws ClassCastException if the application is not a BabyApplication, and returns null
        // if called before onCreate has built the component.
        return ((BabyApplication) context.getApplicationContext()).mAppComponent;
    }
}
