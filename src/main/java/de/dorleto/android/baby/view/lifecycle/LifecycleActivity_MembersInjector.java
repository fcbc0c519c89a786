/*
 * Dagger members injector for LifecycleActivity. It runs the supertype's injection and then sets
 * the bus field, taking a fresh value from the provider on each call.
 */
package de.dorleto.android.baby.view.lifecycle;

import com.squareup.otto.Bus;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleActivity_MembersInjector implements MembersInjector<LifecycleActivity> {
  private final MembersInjector<RxAppCompatActivity> supertypeInjector;
  private final Provider<Bus> busProvider;

  public LifecycleActivity_MembersInjector(MembersInjector<RxAppCompatActivity> supertypeInjector, Provider<Bus> busProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LifecycleActivity instance) {  
    // A null instance fails with a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  public static MembersInjector<LifecycleActivity> create(MembersInjector<RxAppCompatActivity> supertypeInjector, Provider<Bus> busProvider) {  
    return new LifecycleActivity_MembersInjector(supertypeInjector, busProvider);
  }
}
