/*
 * Copies the ProvisionDetailFragment argument bundle into its provisionModel field when
 * PocketKnife.bindArguments runs. The save and restore methods do nothing because the fragment has
 * no saved-state fields.
 */
package de.dorleto.android.baby.view.provision;

import android.os.Bundle;

import de.dorleto.android.baby.data.model.ProvisionModel;

import pocketknife.internal.BundleBinding;

public class ProvisionDetailFragment$$BundleAdapter<T extends ProvisionDetailFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle args) {
    // A null bundle or an absent key throws IllegalStateException, so the fragment cannot start
    // with the model simply missing. A stored null value still passes through as null.
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (args.containsKey("ARG_PROVISION_MODEL")) {
      target.provisionModel = (ProvisionModel) args.getParcelable("ARG_PROVISION_MODEL");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_PROVISION_MODEL' was not found for 'provisionModel'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
