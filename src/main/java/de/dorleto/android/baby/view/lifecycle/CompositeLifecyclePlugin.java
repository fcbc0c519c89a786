/*
 * Fans each lifecycle callback out to an ordered list of plugins, so a host needs only one call
 * per callback. Plugins are called in the order they were added. For activity results, the first
 * plugin that returns true stops the loop, and that true is returned. Plugins must not be added or
 * cleared from inside a callback, because the ArrayList iterator would then throw
 * ConcurrentModificationException.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CompositeLifecyclePlugin implements LifecyclePlugin {

    private final List<LifecyclePlugin> plugins = new ArrayList<>();

    public void add(LifecyclePlugin plugin) {
        // Duplicates are detected with equals, so an equal but distinct plugin is rejected too;
        // the exception leaves the list unchanged.
        if (plugins.contains(plugin)) {
            throw new IllegalArgumentException("Double registration of " + plugin);
        }

        plugins.add(plugin);
    }

    public void clear() {
        // Removes every plugin without sending any of them onDestroy.
        plugins.clear();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays false when the list is empty.
        boolean result = false;

        for (LifecyclePlugin plugin : plugins) {
            result = plugin.onActivityResult(requestCode, resultCode, data);

            // The first plugin that claims the result wins and later plugins never see it; if none
            // claims it, the last false is returned.
            if (result) {
                break;
            }
        }

        return result;
    }

    @Override
    public void onCreate(LifecycleScope scope, Bundle savedInstanceState) {
        // Every plugin receives the same scope and saved state, in registration order.
        for (LifecyclePlugin plugin : plugins) {
            plugin.onCreate(scope, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onDestroy();
        }
    }

    @Override
    public void onPause() {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onResume() {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        for (LifecyclePlugin plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
