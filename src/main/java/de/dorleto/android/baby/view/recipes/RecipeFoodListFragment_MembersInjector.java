/*
 * Injects a RecipeFoodListFragment. It first runs the injector for its BaseLce2Fragment supertype,
 * then fills the fragment's recipeAdapter from a provider. The constructor and the static create
 * only store the two collaborators; injection happens on each injectMembers call.
 */
package de.dorleto.android.baby.view.recipes;

import android.widget.ListView;

import dagger.MembersInjector;

import de.dorleto.android.baby.data.model.RecipeResponse;
import de.dorleto.android.baby.view.adapter.RecipeAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;

import javax.inject.Provider;

public final class RecipeFoodListFragment_MembersInjector implements MembersInjector<RecipeFoodListFragment> {
  private final MembersInjector<BaseLce2Fragment<ListView, RecipeListView, RecipeListPresenter, RecipeResponse>> supertypeInjector;
  private final Provider<RecipeAdapter> recipeAdapterProvider;

  public RecipeFoodListFragment_MembersInjector(
      MembersInjector<BaseLce2Fragment<ListView, RecipeListView, RecipeListPresenter, RecipeResponse>> supertypeInjector,
      Provider<RecipeAdapter> recipeAdapterProvider) {  
    // These asserts check for null only when JVM assertions are enabled. Otherwise a null argument
    // is stored and only fails when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert recipeAdapterProvider != null;
    this.recipeAdapterProvider = recipeAdapterProvider;
  }

  @Override
  public void injectMembers(RecipeFoodListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then the subclass's own recipeAdapter field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two fragments share an adapter depends on how
    // the provider is scoped.
    instance.recipeAdapter = recipeAdapterProvider.get();
  }

  public static MembersInjector<RecipeFoodListFragment> create(
      MembersInjector<BaseLce2Fragment<ListView, RecipeListView, RecipeListPresenter, RecipeResponse>> supertypeInjector,
      Provider<RecipeAdapter> recipeAdapterProvider) {  
      return new RecipeFoodListFragment_MembersInjector(supertypeInjector, recipeAdapterProvider);
  }
}
