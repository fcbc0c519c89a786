/*
 * Binds the required babyEntity extra into a DiaryListActivity. A null intent or an absent
 * EXTRA_BABY_ENTITY key throws IllegalStateException.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import de.dorleto.android.baby.dao.BabyEntity;

import pocketknife.internal.IntentBinding;

public class DiaryListActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.activity.DiaryListActivity> implements IntentBinding<T> {

  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    if (!intent.hasExtra("EXTRA_BABY_ENTITY")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_BABY_ENTITY' was not found for 'babyEntity'.If this is not required add '@NotRequired' annotation.");
    }

    // The cast requires a BabyEntity under this key; a different Parcelable type fails with
    // ClassCastException.
    target.babyEntity = (de.dorleto.android.baby.dao.BabyEntity) intent.getParcelableExtra("EXTRA_BABY_ENTITY");

  }
}
