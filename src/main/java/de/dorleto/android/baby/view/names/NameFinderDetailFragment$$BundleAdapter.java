/*
 * Copies the NameFinderDetailFragment argument bundle into its nameModel field when
 * PocketKnife.bindArguments runs. Saving and restoring instance state are empty because the
 * fragment keeps no state fields.
 */
package de.dorleto.android.baby.view.names;

import android.os.Bundle;

import de.dorleto.android.baby.data.model.NameModel;

import pocketknife.internal.BundleBinding;

public class NameFinderDetailFragment$$BundleAdapter<T extends NameFinderDetailFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle arguments) {
    // A missing bundle or a missing key fails at once with IllegalStateException. A key that is
    // present but holds null still sets nameModel to null.
    if (arguments == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (arguments.containsKey("ARG_NAME_MODEL")) {
      target.nameModel = (NameModel) arguments.getParcelable("ARG_NAME_MODEL");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_NAME_MODEL' was not found for 'nameModel'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
