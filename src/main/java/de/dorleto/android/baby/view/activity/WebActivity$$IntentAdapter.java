/*
 * Copies the required string extra "EXTRA_URL" from an intent into a WebActivity's url field,
 * throwing IllegalStateException when the intent is null or the extra is absent.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class WebActivity$$IntentAdapter<T extends WebActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    // hasExtra only checks for the key, so an extra stored with a null value passes and leaves url
    // null.
    if (!intent.hasExtra("EXTRA_URL")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_URL' was not found for 'url'."+ "If this is not required add '@NotRequired' annotation.");
    }
    target.url = intent.getStringExtra("EXTRA_URL");
  }
}
