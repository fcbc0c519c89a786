/*
 * Copies the EXTRA_BABY_ENTITY parcelable and the EXTRA_IS_UPDATE boolean from the intent into
 * SettingsBabyActivity's fields. An absent extra leaves its field unchanged, and a null intent
 * throws IllegalStateException.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import de.dorleto.android.baby.dao.BabyEntity;

import pocketknife.internal.IntentBinding;

public class SettingsBabyActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.activity.SettingsBabyActivity> implements IntentBinding<T> {

  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if (intent.hasExtra("EXTRA_BABY_ENTITY")) {
      target.babyEntity = (de.dorleto.android.baby.dao.BabyEntity) intent.getParcelableExtra("EXTRA_BABY_ENTITY");
    }
    if (intent.hasExtra("EXTRA_IS_UPDATE")) {
      // The field's current value serves as the default, although hasExtra has already confirmed
      // that the extra exists.
      target.isUpdate = intent.getBooleanExtra("EXTRA_IS_UPDATE", target.isUpdate);
    }
  }
}
