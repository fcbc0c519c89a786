/*
 * Dagger MembersInjector for LifecycleListFragment. It injects the support ListFragment members
 * through the supertype injector first, then assigns bus from busProvider.get() on each call.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.support.v4.app.ListFragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleListFragment_MembersInjector implements MembersInjector<LifecycleListFragment> {
  private final MembersInjector<ListFragment> supertypeInjector;
  private final Provider<Bus> busProvider;

  public LifecycleListFragment_MembersInjector(
      MembersInjector<ListFragment> supertypeInjector, Provider<Bus> busProvider) {
    // These null checks run only with assertions enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LifecycleListFragment instance) {
    // A null target is refused before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  public static MembersInjector<LifecycleListFragment> create(
      MembersInjector<ListFragment> supertypeInjector, Provider<Bus> busProvider) {
    return new LifecycleListFragment_MembersInjector(supertypeInjector, busProvider);
  }
}
