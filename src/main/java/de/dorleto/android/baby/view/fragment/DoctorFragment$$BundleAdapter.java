/*
 * Sets DoctorFragment.id from the int stored under ARG_ID. A null bundle or an absent key throws
 * IllegalStateException, so the field never quietly keeps its default of 0. Instance state is
 * neither saved nor restored.
 */
package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class DoctorFragment$$BundleAdapter<T extends DoctorFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle outState) {  }

  @Override public void restoreInstanceState(T target, Bundle state) {  }

  @Override public void bindArguments(T target, Bundle args) {
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!args.containsKey("ARG_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ID' was not found for 'id'. If this field is not required add '@NotRequired' annotation");
    }
    target.id = args.getInt("ARG_ID");
  }
}
