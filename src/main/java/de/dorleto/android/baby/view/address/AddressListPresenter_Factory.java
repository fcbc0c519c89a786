/*
 * Builds an AddressListPresenter for dependency injection. Each get call takes an Api and a
 * LastLocationFinder from their providers and passes them to the injectable constructor. It then
 * runs the members injector on the new instance before returning it, so every call yields a new
 * presenter.
 */
package de.dorleto.android.baby.view.address;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.geo.LastLocationFinder;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final MembersInjector<AddressListPresenter> membersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<LastLocationFinder> lastLocationFinderProvider;

  public AddressListPresenter_Factory(MembersInjector<AddressListPresenter> membersInjector, Provider<Api> apiProvider, Provider<LastLocationFinder> lastLocationFinderProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert lastLocationFinderProvider != null;
    this.lastLocationFinderProvider = lastLocationFinderProvider;
  }

  @Override
  public AddressListPresenter get() {  
    AddressListPresenter instance = new AddressListPresenter(apiProvider.get(), lastLocationFinderProvider.get());
    // Runs after construction, so injected members are set on a fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressListPresenter> create(MembersInjector<AddressListPresenter> membersInjector, Provider<Api> apiProvider, Provider<LastLocationFinder> lastLocationFinderProvider) {  
      return new AddressListPresenter_Factory(membersInjector, apiProvider, lastLocationFinderProvider);
  }
}
