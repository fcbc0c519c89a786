/*
 * Dagger members injector for LifecycleFragment. It injects RxFragment members first and then sets
 * the bus field from its provider.
 */
package de.dorleto.android.baby.view.lifecycle;

import com.squareup.otto.Bus;
import com.trello.rxlifecycle.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleFragment_MembersInjector implements MembersInjector<LifecycleFragment> {
  private final MembersInjector<RxFragment> supertypeInjector;
  private final Provider<Bus> busProvider;

  public LifecycleFragment_MembersInjector(MembersInjector<RxFragment> supertypeInjector, Provider<Bus> busProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LifecycleFragment instance) {  
    // A null instance is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The bus is set after supertype injection, so this class's field is filled in last.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<LifecycleFragment> create(MembersInjector<RxFragment> supertypeInjector, Provider<Bus> busProvider) {  
    return new LifecycleFragment_MembersInjector(supertypeInjector, busProvider);
  }
}
