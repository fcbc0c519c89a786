/*
 * Binds two required extras into a DoctorActivity: the String title and the int id. A null intent
 * or a missing key throws IllegalStateException.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class DoctorActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.activity.DoctorActivity> implements IntentBinding<T> {

  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    if (!intent.hasExtra("EXTRA_TITLE")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_TITLE' was not found for 'title'.If this is not required add '@NotRequired' annotation.");
    }
    target.title = intent.getStringExtra("EXTRA_TITLE");

    // title is assigned before this check, so when EXTRA_ID is missing the target's title is
    // already set when the exception is thrown.
    if (!intent.hasExtra("EXTRA_ID")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ID' was not found for 'id'.If this is not required add '@NotRequired' annotation.");
    }
    // Presence was checked, so the fallback (the field's current value) is never used.
    target.id = intent.getIntExtra("EXTRA_ID", target.id);
  }
}
