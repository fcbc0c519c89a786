/*
 * Supplies a RecipeAdapter made by the module from the Application taken from contextProvider.
 * Each get() rebuilds the call chain, and a null adapter is rejected with NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import de.dorleto.android.baby.view.adapter.RecipeAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideRecipeAdapterFactory  implements Factory<RecipeAdapter> {
  private final ActivityModule module;

  private final Provider<Application> contextProvider;

  public ActivityModule_ProvideRecipeAdapterFactory(ActivityModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecipeAdapter get() {
    // The Application is fetched first and then handed straight to provideRecipeAdapter.
    RecipeAdapter provided = module.provideRecipeAdapter(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create simply wraps the constructor.
   */
  public static Factory<RecipeAdapter> create(ActivityModule module, Provider<Application> contextProvider) {
    return new ActivityModule_ProvideRecipeAdapterFactory(module, contextProvider);
  }
}
