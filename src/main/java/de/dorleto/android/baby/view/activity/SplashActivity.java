/*
 * Splash screen that waits 2.5 seconds and then opens either the state selection screen, when no
 * state name is stored, or the home screen, finishing itself in both cases. The delayed launch is
 * posted in onResume and removed in onPause, so leaving early starts nothing and coming back
 * restarts the full wait. On creation it also clears the stored code once, guarded by a preference
 * flag.
 */
package de.dorleto.android.baby.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.application.PreferencesManager;
import de.dorleto.android.baby.view.PocketKnifeIntents;

import org.jraf.android.util.activitylifecyclecallbackscompat.app.LifecycleDispatchActivity;

public class SplashActivity extends LifecycleDispatchActivity {

    /**
     * Duration of wait *
     */
    private static final int SPLASH_SCREEN_DURATION = 2500;
    private final Handler mHandler = new Handler();
    private final Runnable mPendingLauncherRunnable = new Runnable() {
        @Override
        public void run() {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
            String bundesland = settings.getString(getString(R.string.BundeslaenderKey), "");
            final PocketKnifeIntents pocketKnifeIntents = new PocketKnifeIntents(SplashActivity.this);
            // An empty string means no state was ever chosen, since it is also the default used
            // when the key is missing.
            if (bundesland.equals("")) {
                startActivity(pocketKnifeIntents.getBundeslaenderIntent(true));
                finish();
            } else {
                startActivity(pocketKnifeIntents.getHomeIntent(true));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // clear the stored password once and remember that this has been done.
        if (!PreferencesManager.getManager(this).isRemovePassword()) {
            // This runs only while the flag is false, so a code set after that first clearing is
            // kept on later launches.
            PreferencesManager.getManager(this).setRemovePass(true);
            PreferencesManager.getManager(this).setPasswd("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.postDelayed(mPendingLauncherRunnable, SPLASH_SCREEN_DURATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending runnable keeps a paused or closing splash from starting the next
        // screen in the background.
        mHandler.removeCallbacks(mPendingLauncherRunnable);
    }
}
