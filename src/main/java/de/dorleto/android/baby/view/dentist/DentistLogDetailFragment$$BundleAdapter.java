/*
 * Fills the two parcelable fields of a DentistLogDetailFragment from its argument bundle. The save
 * and restore hooks do nothing, so these fields are never written to saved state and depend on the
 * arguments being bound again in onCreate. A null bundle or a missing key throws
 * IllegalStateException. The item key is checked first, so the error names it when both keys are
 * missing.
 */
package de.dorleto.android.baby.view.dentist;

import android.os.Bundle;

import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;

import pocketknife.internal.BundleBinding;

public class DentistLogDetailFragment$$BundleAdapter<T extends DentistLogDetailFragment > implements BundleBinding<T> {

	public void saveInstanceState(final T target, final Bundle state) {
                //Ignored
	}

	public void restoreInstanceState(final T target, final Bundle state) {
                //Ignored
	}

	public void bindArguments(final T target, final Bundle args) {
		if (args == null) {
			throw new java.lang.IllegalStateException("Argument bundle is null");
		}
		if (!args.containsKey("ARG_DENTIST_LOG_ITEM_ENTITY")) {
			throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_DENTIST_LOG_ITEM_ENTITY' was not found for 'dentistLogItemEntity'. If this field is not required add '@NotRequired' annotation");
		}
		// containsKey is true for a key mapped to null, so a null value passes the check and
		// leaves the field null.
		target.dentistLogItemEntity = (de.dorleto.android.baby.dao.DentistLogItemEntity)args.getParcelable("ARG_DENTIST_LOG_ITEM_ENTITY");
		if (!args.containsKey("ARG_DENTIST_LOG_ENTITY")) {
			throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_DENTIST_LOG_ENTITY' was not found for 'dentistLogEntity'. If this field is not required add '@NotRequired' annotation");
		}
		target.dentistLogEntity = (de.dorleto.android.baby.dao.DentistLogEntity)args.getParcelable("ARG_DENTIST_LOG_ENTITY");
	}
}
