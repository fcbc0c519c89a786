/*
 * Dagger members injector for LifecycleDialogFragment. It injects DialogFragment members first and
 * then fills the bus field from its provider.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.support.v4.app.DialogFragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleDialogFragment_MembersInjector implements MembersInjector<LifecycleDialogFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<Bus> busProvider;

  public LifecycleDialogFragment_MembersInjector(MembersInjector<DialogFragment> supertypeInjector, Provider<Bus> busProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(LifecycleDialogFragment instance) {  
    // A null instance is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes a new value from the provider, so whether instances share one bus depends on
    // how the provider is bound.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<LifecycleDialogFragment> create(MembersInjector<DialogFragment> supertypeInjector, Provider<Bus> busProvider) {  
    return new LifecycleDialogFragment_MembersInjector(supertypeInjector, busProvider);
  }
}
