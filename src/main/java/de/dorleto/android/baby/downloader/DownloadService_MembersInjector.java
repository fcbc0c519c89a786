/*
 * Injects the fields of a DownloadService. injectMembers first runs the injector for the Service
 * supertype, then sets mBus from the Bus provider; create is a static shortcut to the constructor.
 */
package de.dorleto.android.baby.downloader;

import android.app.Service;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<Bus> mBusProvider;

  public DownloadService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<Bus> mBusProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // A null instance is rejected before anything is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so the subclass field is written last.
    supertypeInjector.injectMembers(instance);
    // Calls get() afresh on every injection; whether the same Bus comes back depends on how the
    // provider is bound.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<DownloadService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<Bus> mBusProvider) {  
    return new DownloadService_MembersInjector(supertypeInjector, mBusProvider);
  }
}
