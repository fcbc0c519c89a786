/*
 * Creates RecipeListPresenter instances. Each get() constructs a new presenter with an Api from
 * the provider, then lets the members injector fill any injected fields before returning it.
 * create is a static shorthand for the constructor.
 */
package de.dorleto.android.baby.view.recipes;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;

import javax.inject.Provider;

public final class RecipeListPresenter_Factory implements Factory<RecipeListPresenter> {
  private final MembersInjector<RecipeListPresenter> membersInjector;
  private final Provider<Api> apiProvider;

  public RecipeListPresenter_Factory(
      MembersInjector<RecipeListPresenter> membersInjector,
      Provider<Api> apiProvider) {  
    // These asserts check for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecipeListPresenter get() {  
    // The Api is needed to construct the object. Members injection can therefore only run on the
    // finished instance afterwards.
    RecipeListPresenter instance =   new RecipeListPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecipeListPresenter> create(
      MembersInjector<RecipeListPresenter> membersInjector,
      Provider<Api> apiProvider) {  
      return new RecipeListPresenter_Factory(membersInjector, apiProvider);
  }
}
