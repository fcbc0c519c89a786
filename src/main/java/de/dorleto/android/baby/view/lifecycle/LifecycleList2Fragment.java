/*
 * Base for list fragments, generic over the AbsListView subtype the list uses, that act as a
 * LifecycleScope. Each Android lifecycle callback is handed to a CompositeLifecyclePlugin, so
 * plugins react to the fragment's lifecycle without subclass code. onAttach builds the scoped bus
 * from the injected Bus, adds it as the first plugin and registers the fragment on it. Plugins
 * added later through registerPlugins are registered on that same bus. Start, resume, state saving
 * and results call super first and plugins after; pause, stop and detach call the plugins first.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.AbsListView;

import com.squareup.otto.Bus;

import de.dorleto.android.baby.view.base.ListFragment;

import java.io.File;

import javax.inject.Inject;

public abstract class LifecycleList2Fragment<E extends AbsListView> extends ListFragment<E>
        implements LifecycleScope {
    /**
     * Package-visible so the member injector can assign it. It must already be set when onAttach
     * runs, which passes it to DefaultScopedBus.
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
        // A new DefaultScopedBus is built on each attach. The cast below requires it to also be a
        // LifecyclePlugin, or a ClassCastException is thrown.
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
