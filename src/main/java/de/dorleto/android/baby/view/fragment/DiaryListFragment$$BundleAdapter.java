/*
 * Fills DiaryListFragment's babyEntity from its argument bundle. A null bundle or a missing
 * ARG_BABY_ENTITY key throws IllegalStateException; otherwise the Parcelable under that key is
 * cast to BabyEntity. Saving and restoring instance state do nothing.
 */
package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import de.dorleto.android.baby.dao.BabyEntity;

import pocketknife.internal.BundleBinding;

public class DiaryListFragment$$BundleAdapter<T extends DiaryListFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle outState) {  }

  @Override public void restoreInstanceState(T target, Bundle state) {  }

  @Override public void bindArguments(T target, Bundle args) {
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!args.containsKey("ARG_BABY_ENTITY")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_BABY_ENTITY' was not found for 'babyEntity'. If this field is not required add '@NotRequired' annotation");
    }
    target.babyEntity = (BabyEntity) args.getParcelable("ARG_BABY_ENTITY");
  }
}
