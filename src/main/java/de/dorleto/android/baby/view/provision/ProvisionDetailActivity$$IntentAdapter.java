/*
 * Copies the required ProvisionModel extra from an Intent into the target activity's
 * provisionModel field, and throws IllegalStateException when the intent is null or the extra is
 * absent.
 */
package de.dorleto.android.baby.view.provision;

import android.content.Intent;

import de.dorleto.android.baby.data.model.ProvisionModel;

import pocketknife.internal.IntentBinding;

public class ProvisionDetailActivity$$IntentAdapter<T extends ProvisionDetailActivity> implements IntentBinding<T> {
  @Override public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    // The key is checked first so that a missing extra fails here at once rather than leaving
    // provisionModel null.
    if (intent.hasExtra("EXTRA_PROVISION_MODEL")) {
      target.provisionModel = (ProvisionModel) intent.getParcelableExtra("EXTRA_PROVISION_MODEL");
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_PROVISION_MODEL' was not found for 'provisionModel'.If this is not required add '@NotRequired' annotation.");
    }
  }
}
