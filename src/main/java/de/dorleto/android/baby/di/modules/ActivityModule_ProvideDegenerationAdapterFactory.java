/*
 * Builds a DegenerationAdapter through the module, handing it the Application from
 * contextProvider. Both the provider lookup and the module call happen on every get(), and a null
 * adapter becomes a NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import de.dorleto.android.baby.view.adapter.DegenerationAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideDegenerationAdapterFactory  implements Factory<DegenerationAdapter> {
  private final ActivityModule module;

  private final Provider<Application> contextProvider;

  public ActivityModule_ProvideDegenerationAdapterFactory(ActivityModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DegenerationAdapter get() {
    // contextProvider.get() runs before the module method, so a failure in the provider surfaces
    // first.
    DegenerationAdapter provided = module.provideDegenerationAdapter(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create is equivalent to calling the constructor.
   */
  public static Factory<DegenerationAdapter> create(ActivityModule module, Provider<Application> contextProvider) {
    return new ActivityModule_ProvideDegenerationAdapterFactory(module, contextProvider);
  }
}
