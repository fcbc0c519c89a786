/*
 * Base activity that owns a composite of lifecycle plugins and forwards each activity callback to
 * it. In onCreate it builds a scoped bus over the injected Otto bus, adds that bus as the first
 * plugin, and registers the activity itself as a listener. registerPlugins adds further plugins;
 * each one is created, added and registered on the same bus. Plugins run after super on the way up
 * and before super on the way down.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.squareup.otto.Bus;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

public class LifecycleActivity extends RxAppCompatActivity implements LifecycleScope {

    @Inject
    Bus bus;

    /**
     * Reported by isRunning; DefaultScopedBus attaches a new listener immediately only while this
     * is true.
     */
    protected boolean resumed;
    private ScopedBus scopedBus;
    private final CompositeLifecyclePlugin lifecyclePlugins = new CompositeLifecyclePlugin();
    /**
     * Set in onDestroy before super runs, and returned by isDestroyed in place of the platform's
     * own value.
     */
    private boolean destroyed = false;

    @Override
    protected void onPause() {
        // Plugins are paused before the activity, which is the reverse of onResume, where they run
        // after super.
        lifecyclePlugins.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecyclePlugins.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecyclePlugins.onDestroy();
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecyclePlugins.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps whatever bus has been injected by now; DefaultScopedBus checks for null before
        // each bus call, so without a bus those calls do nothing.
        scopedBus = new DefaultScopedBus(bus, this);
        // Added first, so its pause and resume handling runs before that of any plugin added
        // through registerPlugins.
        lifecyclePlugins.add((LifecyclePlugin) scopedBus);
        Log.d("AmgFragmentActivity", "onCreate " + isRunning());
        // The scoped bus attaches the activity now only if isRunning is true; otherwise it
        // attaches it on the next onResume.
        getScopedBus().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecyclePlugins.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifecyclePlugins.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecyclePlugins.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecyclePlugins.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        lifecyclePlugins.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ScopedBus getScopedBus() {
        return scopedBus;
    }

    @Override
    public boolean isRunning() {
        return resumed;
    }

    @Override
    public void registerPlugins(Bundle bundle, LifecyclePlugin[] plugins) {
        for (LifecyclePlugin plugin : plugins) {
            // onCreate runs before add, so a plugin that is already in the composite still gets
            // onCreate before add throws IllegalArgumentException and ends the loop.
            plugin.onCreate(this, bundle);
            lifecyclePlugins.add(plugin);
            getScopedBus().register(plugin);
        }
    }

    @Override
    public void executeAction(LifecycleAction action) {
        // Activities run the action's activity variant, while fragments call executeInFragment.
        action.executeInActivity(this);
    }
}
