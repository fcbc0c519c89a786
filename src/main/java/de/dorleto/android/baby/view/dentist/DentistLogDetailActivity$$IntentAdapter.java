/*
 * Copies the two required parcelable extras from an intent into the fields of a
 * DentistLogDetailActivity; PocketKnife.bindExtras fills the activity this way. Each key is
 * checked before it is read. A missing key, or a null intent, stops binding with
 * IllegalStateException. The item entity is checked and assigned before the log entity, so if both
 * are missing the error names the item key and neither field is set.
 */
package de.dorleto.android.baby.view.dentist;

import android.content.Intent;

import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;

import pocketknife.internal.IntentBinding;

public class DentistLogDetailActivity$$IntentAdapter<T extends DentistLogDetailActivity > implements IntentBinding<T> {

	public void bindExtras(final T target, final Intent intent) {
		if (intent == null) {
			throw new java.lang.IllegalStateException(
					"intent is null");
		}
		if (!intent.hasExtra("EXTRA_DENTIST_LOG_ITEM_ENTITY")) {
			throw new java.lang.IllegalStateException(
					"Required Extra with key 'EXTRA_DENTIST_LOG_ITEM_ENTITY' was not found for 'dentistLogItemEntity'."
							+ "If this is not required add '@NotRequired' annotation."
			);
		}
		// hasExtra only tests that the key is present, so an extra stored as null still passes and
		// leaves the field null.
		target.dentistLogItemEntity = (de.dorleto.android.baby.dao.DentistLogItemEntity) intent.getParcelableExtra("EXTRA_DENTIST_LOG_ITEM_ENTITY");
		if (!intent.hasExtra("EXTRA_DENTIST_LOG_ENTITY")) {
			throw new java.lang.IllegalStateException(
					"Required Extra with key 'EXTRA_DENTIST_LOG_ENTITY' was not found for 'dentistLogEntity'."
							+ "If this is not required add '@NotRequired' annotation."
			);
		}
		target.dentistLogEntity = (de.dorleto.android.baby.dao.DentistLogEntity) intent.getParcelableExtra("EXTRA_DENTIST_LOG_ENTITY");
	}
}
