/*
 * Reads the recipe category int from the RecipeFoodListFragment argument bundle when
 * PocketKnife.bindArguments runs. Instance state is neither saved nor restored.
 */
package de.dorleto.android.baby.view.recipes;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class RecipeFoodListFragment$$BundleAdapter<T extends de.dorleto.android.baby.view.recipes.RecipeFoodListFragment> implements BundleBinding<T> {
  @Override
  public void saveInstanceState(T target, Bundle outState) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle savedInstanceState) {
  }

  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // The key check is needed because Bundle.getInt returns 0 for a missing key. Without it, a
    // fragment started without a category would silently load category 0.
    if(!bundle.containsKey("ARG_CATEGORY")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_CATEGORY' was not found for 'category'. If this field is not required add '@NotRequired' annotation");
    }
    target.category = bundle.getInt("ARG_CATEGORY");
  }
}
