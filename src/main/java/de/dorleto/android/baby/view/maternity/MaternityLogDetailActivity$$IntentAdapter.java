/*
 * Fills the two @BindExtra fields of a MaternityLogDetailActivity from an Intent. It fails fast
 * with IllegalStateException when the intent is null or a required key is absent.
 */
package de.dorleto.android.baby.view.maternity;

import android.content.Intent;

import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;

import pocketknife.internal.IntentBinding;

public class MaternityLogDetailActivity$$IntentAdapter<T extends MaternityLogDetailActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    // Only key presence is checked. A key mapped to null assigns null, and a Parcelable of another
    // type throws ClassCastException at the cast.
    if (!intent.hasExtra("EXTRA_MATERNITY_LOG_ITEM_ENTITY")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_MATERNITY_LOG_ITEM_ENTITY' was not found for 'maternityLogItemEntity'.If this is not required add '@NotRequired' annotation.");
    }
    target.maternityLogItemEntity = (MaternityLogItemEntity) intent.getParcelableExtra("EXTRA_MATERNITY_LOG_ITEM_ENTITY");
    // The item field is already assigned here, so a missing log key leaves the target half-bound
    // when the exception is thrown.
    if (!intent.hasExtra("EXTRA_MATERNITY_LOG_ENTITY")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_MATERNITY_LOG_ENTITY' was not found for 'maternityLogEntity'.If this is not required add '@NotRequired' annotation.");
    }
    target.maternityLogEntity = (MaternityLogEntity) intent.getParcelableExtra("EXTRA_MATERNITY_LOG_ENTITY");
  }
}
