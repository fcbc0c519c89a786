/*
 * Copies the EXTRA_IS_FIRST_START boolean from the intent into HomeActivity.isFirstStart. Without
 * the extra the field keeps its value, and a null intent throws.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class HomeActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.activity.HomeActivity> implements IntentBinding<T> {

  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if (intent.hasExtra("EXTRA_IS_FIRST_START")) {
      target.isFirstStart = intent.getBooleanExtra("EXTRA_IS_FIRST_START", target.isFirstStart);
    }
  }
}
