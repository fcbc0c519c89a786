/*
 * Binds the fragment's required log entity from its argument bundle, while saving and restoring
 * instance state do nothing. A null bundle or a missing "ARG_VACCINATION_LOG_ENTITY" key throws
 * IllegalStateException, so the fragment cannot be set up without that argument.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.os.Bundle;

import de.dorleto.android.baby.dao.VaccinationLogEntity;

import pocketknife.internal.BundleBinding;

public class VaccinationLogListFragment$$BundleAdapter<T extends VaccinationLogListFragment> implements BundleBinding<T> {

    @Override
    public void saveInstanceState(T target, Bundle state) {
        // Nothing to do here
    }

    @Override
    public void restoreInstanceState(T target, Bundle state) {
        // Nothing to do here
    }

    @Override
    public void bindArguments(final T target, final Bundle args) {
        if (args == null) {
            throw new IllegalStateException("Argument bundle is null");
        }
        if (!args.containsKey("ARG_VACCINATION_LOG_ENTITY")) {
            throw new IllegalStateException("Required Bundle value with key 'ARG_VACCINATION_LOG_ENTITY' was not found for 'vaccinationLogEntity'. If this field is not required add '@NotRequired' annotation");
        }
        // The parcelable is cast to VaccinationLogEntity. A value of another type under this key
        // would fail with ClassCastException.
        target.vaccinationLogEntity = (VaccinationLogEntity) args.getParcelable("ARG_VACCINATION_LOG_ENTITY");
    }
}
