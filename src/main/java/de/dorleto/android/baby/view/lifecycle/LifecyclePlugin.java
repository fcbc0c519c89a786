/*
 * Callbacks a plugin receives from a LifecycleScope. onCreate hands it the scope and the saved
 * state; the rest mirror the host's lifecycle, permission and activity-result callbacks.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public interface LifecyclePlugin {
    void onCreate(LifecycleScope scope, Bundle savedInstanceState);

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onStart();

    void onStop();

    void onDestroy();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);
}
