/*
 * Produces a NamesAdapter by passing the Application from contextProvider to the module. Nothing
 * is cached here, and a null adapter stops with NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import de.dorleto.android.baby.view.adapter.NamesAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideNamesAdapterFactory  implements Factory<NamesAdapter> {
  private final ActivityModule module;

  private final Provider<Application> contextProvider;

  public ActivityModule_ProvideNamesAdapterFactory(ActivityModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NamesAdapter get() {
    // Each call yields whatever provideNamesAdapter returns for the current Application.
    NamesAdapter provided = module.provideNamesAdapter(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create is equivalent to calling the constructor with the same arguments.
   */
  public static Factory<NamesAdapter> create(ActivityModule module, Provider<Application> contextProvider) {
    return new ActivityModule_ProvideNamesAdapterFactory(module, contextProvider);
  }
}
