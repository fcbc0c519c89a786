/*
 * Copies the one required parcelable extra of the launching intent into
 * VaccinationLogListActivity's vaccinationLogEntity field. A null intent or a missing key throws
 * IllegalStateException, so the activity does not go on without a log.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.content.Intent;

import de.dorleto.android.baby.dao.VaccinationLogEntity;

import pocketknife.internal.IntentBinding;

@SuppressWarnings("ALL")
public class VaccinationLogListActivity$$IntentAdapter<T extends VaccinationLogListActivity> implements IntentBinding<T> {

  /**
   * Extracts the extras from the launching {@link android.content.Intent}
   * and bind them to this object's values
   *
   * @param target the object which holds all the binding stuff
   * @param intent the launching {@link android.content.Intent}
   */
  @Override
  @SuppressWarnings("all")
  public void bindExtras(T target, Intent intent) {
    if(intent == null) {
      throw new IllegalStateException("intent is null");
    }
    // Only the presence of the key is tested; a key mapped to null passes and leaves the field
    // null.
    if(intent.hasExtra("EXTRA_VACCINATION_LOG_ENTITY")) {
      target.vaccinationLogEntity = (de.dorleto.android.baby.dao.VaccinationLogEntity) intent.getParcelableExtra("EXTRA_VACCINATION_LOG_ENTITY");
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_VACCINATION_LOG_ENTITY' was not found for 'vaccinationLogEntity'."
          + "If this is not required add '@NotRequired' annotation.");
    }
  }
}
