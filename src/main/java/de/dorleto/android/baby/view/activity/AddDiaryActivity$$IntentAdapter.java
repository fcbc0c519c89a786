/*
 * Copies the launch extras of an AddDiaryActivity intent into the target's fields when
 * PocketKnife.bindExtras runs. A null intent, or a missing required key, throws
 * IllegalStateException.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DiaryEntity;

import pocketknife.internal.IntentBinding;

public class AddDiaryActivity$$IntentAdapter<T extends de.dorleto.android.baby.view.activity.AddDiaryActivity> implements IntentBinding<T> {

  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    // babyEntity and isUpdate are required. diaryEntity is optional, so an intent for a new entry
    // can leave it out, and the field keeps its current value.
    if (!intent.hasExtra("EXTRA_BABY_ENTITY")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_BABY_ENTITY' was not found for 'babyEntity'.If this is not required add '@NotRequired' annotation.");
    }

    target.babyEntity = (de.dorleto.android.baby.dao.BabyEntity) intent.getParcelableExtra("EXTRA_BABY_ENTITY");
    if (intent.hasExtra("EXTRA_DIARY_ENTITY")) {
      target.diaryEntity = (de.dorleto.android.baby.dao.DiaryEntity) intent.getParcelableExtra("EXTRA_DIARY_ENTITY");
    }
    if (!intent.hasExtra("EXTRA_IS_UPDATE")) {
      throw new IllegalStateException("Required Extra with key 'EXTRA_IS_UPDATE' was not found for 'isUpdate'.If this is not required add '@NotRequired' annotation.");
    }
    // The key was checked just above, so the fallback (the field's current value) is never used.
    target.isUpdate = intent.getBooleanExtra("EXTRA_IS_UPDATE", target.isUpdate);
  }
}
