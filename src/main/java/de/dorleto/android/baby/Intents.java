/*
 * Lets callers check, before launching an implicit intent, that some installed activity would take
 * it.
 */
package de.dorleto.android.baby;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class Intents {

    private Intents() {
    }

    /**
     * Whether an installed activity can handle the intent.
     */
    public static boolean isIntentAvailable(Intent intent, Context context) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the same ones
        // startActivity resolves implicit intents to.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }
}
