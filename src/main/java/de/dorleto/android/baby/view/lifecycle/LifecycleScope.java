/*
 * Host for plugins, exposing a cache directory, a scoped event bus, a running flag and plugin
 * registration.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.os.Bundle;

import java.io.File;

public interface LifecycleScope extends LifecycleAction.Trigger {
    File getCacheDir();

    ScopedBus getScopedBus();

    boolean isRunning();

    void registerPlugins(Bundle savedInstanceState, LifecyclePlugin... plugins);
}
