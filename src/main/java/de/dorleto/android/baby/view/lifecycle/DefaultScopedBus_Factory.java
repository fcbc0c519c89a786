/*
 * Dagger factory that builds a DefaultScopedBus from a bus provider and a scope provider, asking
 * each provider once per call to get and then running member injection on the new instance.
 */
package de.dorleto.android.baby.view.lifecycle;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScopedBus_Factory implements Factory<DefaultScopedBus> {
  private final MembersInjector<DefaultScopedBus> membersInjector;
  private final Provider<Bus> eventBusProvider;
  private final Provider<LifecycleScope> scopeProvider;

  public DefaultScopedBus_Factory(MembersInjector<DefaultScopedBus> membersInjector, Provider<Bus> eventBusProvider, Provider<LifecycleScope> scopeProvider) {  
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert scopeProvider != null;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultScopedBus get() {  
    DefaultScopedBus instance = new DefaultScopedBus(eventBusProvider.get(), scopeProvider.get());
    // Fields are injected only after the constructor has run, so the constructor cannot rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DefaultScopedBus> create(MembersInjector<DefaultScopedBus> membersInjector, Provider<Bus> eventBusProvider, Provider<LifecycleScope> scopeProvider) {  
    return new DefaultScopedBus_Factory(membersInjector, eventBusProvider, scopeProvider);
  }
}
