/*
 * Reads two required extras from the launch Intent into a RecipeShowActivity: a Parcelable
 * RecipeModel and the category int. A null Intent or a missing key raises IllegalStateException
 * naming the key. The model is checked and read before the category.
 */
package de.dorleto.android.baby.view.recipes;

import android.content.Intent;

import de.dorleto.android.baby.data.model.RecipeModel;

import pocketknife.internal.IntentBinding;

public class RecipeShowActivity$$IntentAdapter<T extends RecipeShowActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if(!intent.hasExtra("EXTRA_RECIPE_MODEL")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_RECIPE_MODEL' was not found for 'recipeModel'.If this is not required add '@NotRequired' annotation.");
    }
    target.recipeModel = (RecipeModel) intent.getParcelableExtra("EXTRA_RECIPE_MODEL");
    if(!intent.hasExtra("EXTRA_CATEGORY")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_CATEGORY' was not found for 'category'.If this is not required add '@NotRequired' annotation.");
    }
    // The hasExtra check above guarantees a stored value, so the field's old value never serves as
    // the default.
    target.category = intent.getIntExtra("EXTRA_CATEGORY",target.category);
  }
}
