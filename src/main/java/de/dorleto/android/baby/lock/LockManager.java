package de.dorleto.android.baby.lock;

import android.app.Application;

/**
 * Holds the app lock, which asks for the code (LoginActivity) when the app comes back to the
 * foreground while a code is set.
 */
public class LockManager {

    private static LockManager sInstance;

    private AppLock mAppLock;

    private LockManager() {
    }

    public static synchronized LockManager getInstance() {
        if (sInstance == null) {
            sInstance = new LockManager();
        }
        return sInstance;
    }

    /**
     * Puts the app's activities under the lock. Called once from the Application's onCreate.
     */
    public void enableAppLock(Application application) {
        mAppLock = new AppLock();
        application.registerActivityLifecycleCallbacks(mAppLock);
    }

    public AppLock getAppLock() {
        return mAppLock;
    }

    /**
     * Allows a longer absence before the next return asks for the code, e.g. while the user
     * reads a web page in the browser.
     */
    public void setExtendedTimeout() {
        mAppLock.setExtendedTimeout();
    }
}
