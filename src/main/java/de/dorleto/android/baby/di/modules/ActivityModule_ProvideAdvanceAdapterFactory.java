/*
 * Produces the ProvisionAdapter by calling the module's provideAdvanceAdapter with the Application
 * taken from contextProvider. The method name and the returned type differ, so search by the type
 * when looking for users.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import de.dorleto.android.baby.view.adapter.ProvisionAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAdvanceAdapterFactory  implements Factory<ProvisionAdapter> {
  private final ActivityModule module;

  private final Provider<Application> contextProvider;

  public ActivityModule_ProvideAdvanceAdapterFactory(ActivityModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProvisionAdapter get() {
    // No instance is kept between calls; each get() goes back to both the provider and the module.
    ProvisionAdapter provided = module.provideAdvanceAdapter(contextProvider.get());
    // A null result is refused with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProvisionAdapter> create(ActivityModule module, Provider<Application> contextProvider) {
    return new ActivityModule_ProvideAdvanceAdapterFactory(module, contextProvider);
  }
}
