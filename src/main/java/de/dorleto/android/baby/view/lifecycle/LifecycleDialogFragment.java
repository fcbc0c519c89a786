/*
 * Dialog fragment form of the lifecycle scope. On attach it builds a scoped bus over the injected
 * Otto bus, adds it as a plugin and registers the fragment as a listener. Callbacks are forwarded
 * to the plugin composite, and onDetach takes the place of onDestroy. isRunning follows the
 * fragment's resumed state.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.squareup.otto.Bus;

import java.io.File;

import javax.inject.Inject;

public class LifecycleDialogFragment extends DialogFragment implements LifecycleScope {
    @Inject
    Bus bus;

    private ScopedBus scopedBus;
    private final CompositeLifecyclePlugin lifecyclePlugins = new CompositeLifecyclePlugin();

    @Override
    public File getCacheDir() {
        // getActivity returns null once the fragment is detached, so this works only while it is
        // attached.
        return getActivity().getCacheDir();
    }

    @Override
    public ScopedBus getScopedBus() {
        return scopedBus;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The bus is created in onAttach, so getScopedBus returns null before the first attach.
        scopedBus = new DefaultScopedBus(bus, this);
        lifecyclePlugins.add((LifecyclePlugin) scopedBus);
        getScopedBus().register(this);
    }

    @Override
    public boolean isRunning() {
        return isResumed();
    }

    @Override
    public void onDetach() {
        // This reaches the scoped bus's onDestroy, which clears its listener set.
        lifecyclePlugins.onDestroy();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Plugins are paused while the fragment still counts as resumed, so the scoped bus can
        // detach its listeners from the bus.
        lifecyclePlugins.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecyclePlugins.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecyclePlugins.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecyclePlugins.onStart();
    }

    @Override
    public void onStop() {
        lifecyclePlugins.onStop();
        super.onStop();
    }

    @Override
    public void registerPlugins(Bundle bundle, LifecyclePlugin[] plugins) {
        // Same order as in the activity: each plugin gets onCreate with this scope, is then added,
        // and is then registered on the scoped bus.
        for (int j = 0; j < plugins.length; j++) {
            LifecyclePlugin plugin = plugins[j];
            plugin.onCreate(this, bundle);
            lifecyclePlugins.add(plugin);
            getScopedBus().register(plugin);
        }
    }

    @Override
    public void executeAction(LifecycleAction action) {
        action.executeInFragment(this);
    }
}
