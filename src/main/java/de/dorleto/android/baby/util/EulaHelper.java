/*
 * Records in default shared preferences whether the app has completed its first run.
 */
package de.dorleto.android.baby.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public class EulaHelper {

    public static final String KEY_IS_FIRST_RUN = "de.dorleto.android.baby.pref.IS_FIRST_RUN";

    public static boolean isFirstRun(Context context) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A missing key counts as true, so a fresh install reports a first run.
        return prefs.getBoolean(KEY_IS_FIRST_RUN, true);
    }

    public static void setFirstRunComplete(final Context context) {
        // The write runs on a background AsyncTask. An isFirstRun call made right after this can
        // still return true until that task has committed.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean(KEY_IS_FIRST_RUN, false)
                        .commit();
                return null;
            }
        }.execute();
    }

}
