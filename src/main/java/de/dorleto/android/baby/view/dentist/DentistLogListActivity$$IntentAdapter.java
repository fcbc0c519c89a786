/*
 * Copies the single required parcelable extra into DentistLogListActivity.dentistLogEntity. It
 * throws IllegalStateException if the intent is null or lacks the key, so every intent that opens
 * the list must carry the log entity.
 */
package de.dorleto.android.baby.view.dentist;

import android.content.Intent;

import de.dorleto.android.baby.dao.DentistLogEntity;

import pocketknife.internal.IntentBinding;

public class DentistLogListActivity$$IntentAdapter<T extends DentistLogListActivity > implements IntentBinding<T> {

	public void bindExtras(final T target, final Intent intent) {
		if (intent == null) {
			throw new java.lang.IllegalStateException(
					"intent is null");
		}
		if (!intent.hasExtra("EXTRA_DENTIST_LOG_ENTITY")) {
			throw new java.lang.IllegalStateException(
					"Required Extra with key 'EXTRA_DENTIST_LOG_ENTITY' was not found for 'dentistLogEntity'."
							+ "If this is not required add '@NotRequired' annotation."
			);
		}
		// An extra stored as null passes the hasExtra check, so the field can still end up null.
		target.dentistLogEntity = (de.dorleto.android.baby.dao.DentistLogEntity) intent.getParcelableExtra("EXTRA_DENTIST_LOG_ENTITY");
	}
}
