/*
 * Copies the required name model from the launching intent into the detail activity's field, and
 * throws when the intent or the extra is missing.
 */
package de.dorleto.android.baby.view.names;

import android.content.Intent;

import de.dorleto.android.baby.data.model.NameModel;

import pocketknife.internal.IntentBinding;

public class NameFinderDetailActivity$$IntentAdapter<T extends NameFinderDetailActivity> implements IntentBinding<T> {

  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    // Required Extra (!)
    if (!intent.hasExtra("EXTRA_NAME_MODEL")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_NAME_MODEL' was not found for 'nameModel'."
          + "If this is not required add '@NotRequired' annotation.");
    }
    // The cast fails at runtime if a Parcelable of another type was stored under this key.
    target.nameModel = (NameModel) intent.getParcelableExtra("EXTRA_NAME_MODEL");
  }
}
