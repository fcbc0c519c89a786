/*
 * Binds the required boolean isFirstStart extra into a BundeslaenderActivity. A null intent or an
 * absent EXTRA_IS_FIRST_START key throws IllegalStateException.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class BundeslaenderActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.activity.BundeslaenderActivity> implements IntentBinding<T> {

  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if (!intent.hasExtra("EXTRA_IS_FIRST_START")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_IS_FIRST_START' was not found for 'isFirstStart'.If this is not required add '@NotRequired' annotation.");
    }

    // Presence was just checked, so the fallback to the field's current value never applies.
    target.isFirstStart = intent.getBooleanExtra("EXTRA_IS_FIRST_START", target.isFirstStart);
  }
}
