/*
 * Fills VaccinationLogDetailFragment's two entity fields from its argument bundle, as
 * PocketKnife.bindArguments does for this fragment. Both keys are required: a null bundle or a
 * missing key throws IllegalStateException. The item entity is read first, so it may already be
 * set when the log entity turns out to be missing. The save and restore methods do nothing, so the
 * fields come back only by binding the arguments again, which onCreate does on every creation.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.os.Bundle;

import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;

import pocketknife.internal.BundleBinding;

@SuppressWarnings("ALL")
public class VaccinationLogDetailFragment$$BundleAdapter<T extends de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailFragment> implements BundleBinding<T> {

  /**
   * Extracts the bundle {@code target} to its properly fields {@code targetFields}
   *
   * @param target       the object which holds all the binding stuff
   * @param bundle the bundle extra passed on a launching {@link android.content.Intent} or added as an instance state
   */
  @Override
  @SuppressWarnings("all")
  public void bindArguments(T target, Bundle bundle) {
    if(bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // containsKey tests only whether the key is present; a key stored with a null value passes and
    // sets the field to null.
    if(bundle.containsKey("ARG_VACCINATION_LOG_ITEM_ENTITY")) {
      target.vaccinationLogItemEntity = (de.dorleto.android.baby.dao.VaccinationLogItemEntity) bundle.getParcelable("ARG_VACCINATION_LOG_ITEM_ENTITY");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_VACCINATION_LOG_ITEM_ENTITY' was not found for 'vaccinationLogItemEntity'. If this field is not required add '@NotRequired' annotation");
    }
    // The keys must match those under which the entities are put into the fragment's arguments.
    if(bundle.containsKey("ARG_VACCINATION_LOG_ENTITY")) {
      target.vaccinationLogEntity = (de.dorleto.android.baby.dao.VaccinationLogEntity) bundle.getParcelable("ARG_VACCINATION_LOG_ENTITY");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_VACCINATION_LOG_ENTITY' was not found for 'vaccinationLogEntity'. If this field is not required add '@NotRequired' annotation");
    }
  }

  /**
   * Restores the bundle {@code targetFields} to its properly fields {@code target}
   *
   * @param target       the object which holds all the binding stuff
   * @param bundle the bundle extra passed on a launching {@link android.content.Intent} or added as an instance state
   */
  @Override
  @SuppressWarnings("all")
  public void restoreInstanceState(T target, Bundle bundle) {
  }

  /**
   * Saves the fields {@code target} to its properly fields {@code targetFields} in the bundler {@code bundle}
   *
   * @param target       the object which holds all the binding stuff
   * @param bundle the bundle extras used to send data to a starting {@link android.content.Intent} or instance state
   */
  @Override
  @SuppressWarnings("all")
  public void saveInstanceState(T target, Bundle bundle) {
  }
}
