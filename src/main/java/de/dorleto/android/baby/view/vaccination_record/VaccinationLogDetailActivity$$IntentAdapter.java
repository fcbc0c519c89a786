/*
 * Copies the two required parcelable extras of the launching intent into
 * VaccinationLogDetailActivity's package-private fields. A null intent or a missing key ends in
 * IllegalStateException. The item entity is read first, so when only the log entity is missing,
 * the item field is already set at the moment of the throw.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.content.Intent;

import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;

import pocketknife.internal.IntentBinding;

@SuppressWarnings("ALL")
public class VaccinationLogDetailActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailActivity> implements IntentBinding<T> {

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
    // hasExtra tests only whether the key is present; a key mapped to null passes, and the field
    // is then set to null.
    if(intent.hasExtra("EXTRA_VACCINATION_LOG_ITEM_ENTITY")) {
      target.vaccinationLogItemEntity = (de.dorleto.android.baby.dao.VaccinationLogItemEntity) intent.getParcelableExtra("EXTRA_VACCINATION_LOG_ITEM_ENTITY");
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_VACCINATION_LOG_ITEM_ENTITY' was not found for 'vaccinationLogItemEntity'."
          + "If this is not required add '@NotRequired' annotation.");
    }
    // The key names here must match the ones under which the launching intent stores the entities.
    if(intent.hasExtra("EXTRA_VACCINATION_LOG_ENTITY")) {
      target.vaccinationLogEntity = (de.dorleto.android.baby.dao.VaccinationLogEntity) intent.getParcelableExtra("EXTRA_VACCINATION_LOG_ENTITY");
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_VACCINATION_LOG_ENTITY' was not found for 'vaccinationLogEntity'."
          + "If this is not required add '@NotRequired' annotation.");
    }
  }
}
