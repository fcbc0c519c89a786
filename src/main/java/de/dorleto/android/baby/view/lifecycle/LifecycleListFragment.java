/*
 * Support-library ListFragment that acts as a LifecycleScope. Every lifecycle, permission and
 * activity-result callback is handed to a CompositeLifecyclePlugin. onAttach wraps the injected
 * Bus in a DefaultScopedBus, adds it as the first plugin and registers the fragment on it. Plugins
 * added through registerPlugins are then registered on the same scoped bus. Setup callbacks call
 * super before the plugins; pause, stop and detach call the plugins before super.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;

import com.squareup.otto.Bus;

import java.io.File;

import javax.inject.Inject;

public class LifecycleListFragment extends ListFragment implements LifecycleScope {
    /**
     * Package-visible for the member injector. It must be injected before onAttach, which reads
     * it.
     */
    @Inject
    Bus bus;

    private ScopedBus scopedBus;
    private final CompositeLifecyclePlugin lifecyclePlugins = new CompositeLifecyclePlugin();

    @Override
    public File getCacheDir() {
        return getActivity().getCacheDir();
    }

    @Override
    public ScopedBus getScopedBus() {
        return scopedBus;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The next line casts this bus to LifecyclePlugin, so DefaultScopedBus must implement it
        // or the cast throws.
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
        lifecyclePlugins.onDestroy();
        super.onDetach();
    }

    @Override
    public void onPause() {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifecyclePlugins.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
    public void registerPlugins(Bundle savedInstanceState, LifecyclePlugin... plugins) {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onCreate(this, savedInstanceState);
            lifecyclePlugins.add(plugin);
            getScopedBus().register(plugin);
        }
    }

    @Override
    public void executeAction(LifecycleAction action) {
        action.executeInFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecyclePlugins.onActivityResult(requestCode, resultCode, data);
    }
}
