/*
 * Event bus facade for posting and (un)registering that also exposes the underlying Otto Bus.
 */
package de.dorleto.android.baby.view.lifecycle;

import com.squareup.otto.Bus;

public interface ScopedBus {
    Bus getUnscopedBus();
    void post(Object event);
    void register(Object object);
    void unregister(Object object);
}
