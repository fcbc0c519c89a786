/*
 * Dagger MembersInjector for LifecycleList2Fragment. It first runs the injector for the
 * ListFragment supertype, then sets the bus field by calling busProvider.get() on every
 * injectMembers call.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.widget.AbsListView;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.dorleto.android.baby.view.base.ListFragment;

import javax.inject.Provider;

public final class LifecycleList2Fragment_MembersInjector<E extends AbsListView>
    implements MembersInjector<LifecycleList2Fragment<E>> {
  private final MembersInjector<ListFragment<E>> supertypeInjector;
  private final Provider<Bus> busProvider;

  public LifecycleList2Fragment_MembersInjector(
      MembersInjector<ListFragment<E>> supertypeInjector, Provider<Bus> busProvider) {
    // The asserts check for null only when assertions are enabled. With them off, a null argument
    // is stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LifecycleList2Fragment<E> instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  public static <E extends AbsListView>MembersInjector<LifecycleList2Fragment<E>> create(
      MembersInjector<ListFragment<E>> supertypeInjector, Provider<Bus> busProvider) {
    return new LifecycleList2Fragment_MembersInjector<E>(supertypeInjector, busProvider);
  }
}
