/*
 * Copies the two required extras, the category int and the name string, from the launching Intent
 * into a RecipeFoodListActivity. A null Intent or a missing key raises IllegalStateException
 * naming that key.
 */
package de.dorleto.android.baby.view.recipes;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class RecipeFoodListActivity$$IntentAdapter<T extends RecipeFoodListActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if(!intent.hasExtra("EXTRA_CATEGORY")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_CATEGORY' was not found for 'category'.If this is not required add '@NotRequired' annotation.");
    }
    // The field's current value is passed as the fallback, but the hasExtra check just above means
    // the fallback is never used.
    target.category = intent.getIntExtra("EXTRA_CATEGORY",target.category);
    if(!intent.hasExtra("EXTRA_NAME")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_NAME' was not found for 'name'.If this is not required add '@NotRequired' annotation.");
    }
    target.name = intent.getStringExtra("EXTRA_NAME");
  }
}
