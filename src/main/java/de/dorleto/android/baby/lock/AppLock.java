package de.dorleto.android.baby.lock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import de.dorleto.android.baby.application.PreferencesManager;
import de.dorleto.android.baby.view.activity.LoginActivity;
import de.dorleto.android.baby.view.activity.SplashActivity;

import timber.log.Timber;

/**
 * Shows LoginActivity over any screen that comes to the foreground while a code is set, when the
 * app has just been started or has been away longer than the timeout. The lock stays owed
 * (PreferencesManager callIn) until the right code is entered, so leaving the lock screen with
 * Back does not open the app. The splash screen and the lock screen itself are not locked.
 */
public class AppLock implements Application.ActivityLifecycleCallbacks {

    /**
     * A shorter absence is a change between the app's own screens.
     */
    static final long DEFAULT_TIMEOUT = 2 * 1000;

    /**
     * Allowed once after setExtendedTimeout.
     */
    static final long EXTENDED_TIMEOUT = 5 * 60 * 1000;

    /**
     * Time (elapsedRealtime) the last locked screen lost the focus; -1 until the first one did.
     */
    private long mLostFocusTime = -1;

    private long mTimeout = DEFAULT_TIMEOUT;

    /**
     * Called when the right code has been entered.
     */
    public void verifyPassword() {
        mLostFocusTime = SystemClock.elapsedRealtime();
        mTimeout = DEFAULT_TIMEOUT;
    }

    void setExtendedTimeout() {
        mTimeout = EXTENDED_TIMEOUT;
    }

    private boolean isLocked(Activity activity) {
        return !(activity instanceof LoginActivity || activity instanceof SplashActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isLocked(activity)) {
            return;
        }
        PreferencesManager preferences = PreferencesManager.getManager(activity);
        if (TextUtils.isEmpty(preferences.getPasswd())) {
            return;
        }
        if (mLostFocusTime < 0 || SystemClock.elapsedRealtime() - mLostFocusTime > mTimeout) {
            preferences.setCallIn(true);
        }
        mTimeout = DEFAULT_TIMEOUT;
        if (preferences.isCallIn()) {
            Timber.i("App lock: asking for the code over %s", activity.getClass().getSimpleName());
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isLocked(activity)) {
            mLostFocusTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
