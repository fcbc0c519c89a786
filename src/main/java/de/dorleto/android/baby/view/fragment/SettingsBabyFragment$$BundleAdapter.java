/*
 * Copies the fragment's two required arguments out of its argument bundle into isUpdate and
 * babyEntity, and keeps no instance state of its own.
 */
package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import de.dorleto.android.baby.dao.BabyEntity;

import pocketknife.internal.BundleBinding;

public class SettingsBabyFragment$$BundleAdapter<T extends SettingsBabyFragment> implements BundleBinding<T> {
  /**
   * Empty, so nothing bound from the arguments is saved here; the fields are refilled from the
   * arguments on every onCreate.
   */
  @Override
  public void saveInstanceState(T target, Bundle bundle) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle bundle) {
  }

  /**
   * The bundle must exist and hold both keys, checked in that order; the first missing one throws
   * IllegalStateException naming the key, while a stored null entity is accepted.
   */
  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("ARG_IS_UPDATE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_IS_UPDATE' was not found for 'isUpdate'. If this field is not required add '@NotRequired' annotation");
    }
    target.isUpdate = bundle.getBoolean("ARG_IS_UPDATE");
    if (!bundle.containsKey("ARG_BABY_ENTITY")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_BABY_ENTITY' was not found for 'babyEntity'. If this field is not required add '@NotRequired' annotation");
    }
    target.babyEntity = (BabyEntity) bundle.getParcelable("ARG_BABY_ENTITY");
  }
}
