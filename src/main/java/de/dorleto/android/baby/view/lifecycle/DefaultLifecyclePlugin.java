/*
 * Base for plugins: keeps the scope handed to onCreate and does nothing on the other callbacks,
 * so a plugin overrides only what it needs. onActivityResult reports the result as not handled.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public abstract class DefaultLifecyclePlugin implements LifecyclePlugin {

    private LifecycleScope scope;

    @Override
    public void onCreate(LifecycleScope scope, Bundle savedInstanceState) {
        this.scope = scope;
    }

    protected LifecycleScope getScope() {
        return scope;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
