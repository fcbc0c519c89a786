/*
 * Supplies AddressDetailPresenter instances to the dependency graph. Each get call builds a new
 * presenter with a value from the Api provider and then runs the members injector on it. Both
 * collaborators are fixed once, through create or the constructor.
 */
package de.dorleto.android.baby.view.address;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;

import javax.inject.Provider;

public final class AddressDetailPresenter_Factory implements Factory<AddressDetailPresenter> {
  private final MembersInjector<AddressDetailPresenter> membersInjector;
  private final Provider<Api> apiProvider;

  public AddressDetailPresenter_Factory(
      MembersInjector<AddressDetailPresenter> membersInjector,
      Provider<Api> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressDetailPresenter get() {
    // Each call produces a separate presenter. No instance is cached here.
    AddressDetailPresenter instance = new AddressDetailPresenter(apiProvider.get());
    // Constructor injection comes first and member injection second, so injected members find mApi
    // already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the same factory as the constructor.
   */
  public static Factory<AddressDetailPresenter> create(
      MembersInjector<AddressDetailPresenter> membersInjector,
      Provider<Api> apiProvider) {
    return new AddressDetailPresenter_Factory(membersInjector, apiProvider);
  }
}
