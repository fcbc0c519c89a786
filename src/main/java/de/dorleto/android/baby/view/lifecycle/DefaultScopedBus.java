/*
 * Wraps a shared Otto bus so that a component's listeners are attached only while its scope is
 * running. Listeners are remembered in a set. register attaches a listener to the bus immediately
 * only if the scope reports running; onPause detaches all listeners and onResume attaches them
 * again. post passes events straight to the shared bus regardless of the scope's state.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.os.Bundle;
import android.util.Log;

import com.squareup.otto.Bus;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

public class DefaultScopedBus extends DefaultLifecyclePlugin implements ScopedBus {

    /**
     * Copy-on-write set: the pause and resume loops iterate over a snapshot, so listeners may
     * register or unregister during those loops.
     */
    private final Set<Object> listeners = new CopyOnWriteArraySet<>();
    private final LifecycleScope scope;
    private final Bus eventBus;

    @Inject
    public DefaultScopedBus(Bus eventBus, LifecycleScope scope) {
        this.scope = scope;
        this.eventBus = eventBus;
    }

    @Override
    public Bus getUnscopedBus() {
        return eventBus;
    }

    @Override
    public void onDestroy() {
        // Forgets every listener, so later onResume calls attach nothing; the bus itself is not
        // told to unregister them.
        listeners.clear();
    }

    @Override
    public void post(Object event) {
        if (eventBus != null) {
            eventBus.post(event);
        }
    }

    @Override
    public void onCreate(LifecycleScope scope, Bundle savedInstanceState) {
    }

    /**
     * Unregisters all known listeners from the bus.
     */
    @Override
    public void onPause() {
        for (Object listener : listeners) {
            if (eventBus != null) {
                eventBus.unregister(listener);
            }
        }
    }

    /**
     * Registers all known listeners at the bus again.
     */
    @Override
    public void onResume() {
        for (Object listener : listeners) {
            if (eventBus != null) {
                eventBus.register(listener);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void register(Object listener) {
        // add returns false for an object already in the set; that case is logged rather than
        // registering the listener with the bus twice.
        if (listeners.add(listener)) {
            Log.d("AmgFragmentActivity", "register " + scope.isRunning());
            // If the scope is not running yet, the listener stays recorded and is attached by the
            // next onResume.
            if (scope.isRunning() && eventBus != null) {
                eventBus.register(listener);
            }
        } else {
            Log.e("AmgFragmentActivity", "(No crash.) Duplicate registration of " + listener);
        }
    }

    @Override
    public void unregister(Object listener) {
        // Unknown listeners are ignored, and the bus is told only when the listener can currently
        // be attached.
        if (listeners.remove(listener)) {
            if (scope.isRunning() && eventBus != null) {
                eventBus.unregister(listener);
            }
        }
    }
}
