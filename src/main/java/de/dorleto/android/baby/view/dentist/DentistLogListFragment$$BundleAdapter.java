/*
 * Binds the fragment's dentistLogEntity from its argument bundle and leaves saved instance state
 * alone, because both state methods are empty.
 */
package de.dorleto.android.baby.view.dentist;

import android.os.Bundle;

import de.dorleto.android.baby.dao.DentistLogEntity;

import pocketknife.internal.BundleBinding;

public class DentistLogListFragment$$BundleAdapter<T extends DentistLogListFragment> implements BundleBinding<T> {

    @Override
    public void saveInstanceState(T target, Bundle state) {

    }

    @Override
    public void restoreInstanceState(T target, Bundle state) {

    }

    @Override
    public void bindArguments(T target, Bundle arguments) {
        // A missing bundle and a missing key both fail fast with IllegalStateException, so a
        // fragment created without its log stops in onCreate.
        if (arguments == null) {
            throw new IllegalStateException("Argument bundle is null");
        }
        if (!arguments.containsKey("ARG_DENTIST_LOG_ENTITY")) {
            throw new IllegalStateException("Required Bundle value with key 'ARG_DENTIST_LOG_ENTITY' was not found for 'dentistLogEntity'. If this field is not required add '@NotRequired' annotation");
        }
        target.dentistLogEntity = (DentistLogEntity) arguments.getParcelable("ARG_DENTIST_LOG_ENTITY");
    }
}
