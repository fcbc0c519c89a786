/*
 * Reads the required file and content string extras from an Intent into the target
 * ProvisionListActivity, and throws IllegalStateException if the intent is null or either extra is
 * missing. file is checked first, so its absence is the one reported when both are missing.
 */
package de.dorleto.android.baby.view.provision;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class ProvisionListActivity$$IntentAdapter<T extends ProvisionListActivity> implements IntentBinding<T> {
  @Override public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if (intent.hasExtra("EXTRA_FILE")) {
      target.file = intent.getStringExtra("EXTRA_FILE");
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_FILE' was not found for 'file'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_CONTENT")) {
      target.content = intent.getStringExtra("EXTRA_CONTENT");
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_CONTENT' was not found for 'content'.If this is not required add '@NotRequired' annotation.");
    }
  }
}
