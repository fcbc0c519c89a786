/*
 * Produces an AddressFinderAdapter by asking an ActivityModule to build one from the Application.
 * The Application is pulled from contextProvider on each get(), and the module's result is passed
 * through after a null check.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import de.dorleto.android.baby.view.adapter.AddressFinderAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddressFinderAdapterFactory  implements Factory<AddressFinderAdapter> {
  private final ActivityModule module;

  private final Provider<Application> contextProvider;

  public ActivityModule_ProvideAddressFinderAdapterFactory(ActivityModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressFinderAdapter get() {
    // This class keeps no cached instance, so repeated get() calls return whatever the module
    // hands back each time.
    AddressFinderAdapter provided = module.provideAddressFinderAdapter(contextProvider.get());
    // A null from the module is turned into a NullPointerException right here, not later where the
    // adapter is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddressFinderAdapter> create(ActivityModule module, Provider<Application> contextProvider) {
    return new ActivityModule_ProvideAddressFinderAdapterFactory(module, contextProvider);
  }
}
