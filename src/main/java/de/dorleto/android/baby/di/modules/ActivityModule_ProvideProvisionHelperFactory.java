/*
 * Obtains a ProvisionHelper from the module, built from the Application supplied by
 * contextProvider. Every get() repeats both steps and rejects a null helper with
 * NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import de.dorleto.android.baby.data.helper.ProvisionHelper;

import javax.inject.Provider;

public final class ActivityModule_ProvideProvisionHelperFactory  implements Factory<ProvisionHelper> {
  private final ActivityModule module;

  private final Provider<Application> contextProvider;

  public ActivityModule_ProvideProvisionHelperFactory(ActivityModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProvisionHelper get() {
    // No instance is kept here, so whether callers share one helper depends only on the module
    // method.
    ProvisionHelper provided = module.provideProvisionHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create forwards its arguments to the constructor unchanged.
   */
  public static Factory<ProvisionHelper> create(ActivityModule module, Provider<Application> contextProvider) {
    return new ActivityModule_ProvideProvisionHelperFactory(module, contextProvider);
  }
}
