/*
 * Reads className and emptyText from the maternity-log fragment's argument bundle under the keys
 * ARG_CLASS_NAME and ARG_EMPTY_TEXT. A null bundle or a missing key throws IllegalStateException;
 * saving and restoring instance state do nothing.
 */
package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class ShowBabyPagerMaternityLogFragment$$BundleAdapter<T extends ShowBabyPagerMaternityLogFragment> implements BundleBinding<T> {
  public void saveInstanceState(T target, Bundle bundle) {
    
  }

  public void restoreInstanceState(T target, Bundle bundle) {
    
  }

  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // Presence is tested first, so an absent key fails loudly; a key that is present with a null
    // string value is accepted and stored as null.
    if (!bundle.containsKey("ARG_CLASS_NAME")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_CLASS_NAME' was not found for 'className'. If this field is not required add '@NotRequired' annotation");
    }
    target.className = bundle.getString("ARG_CLASS_NAME");
    if (!bundle.containsKey("ARG_EMPTY_TEXT")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_EMPTY_TEXT' was not found for 'emptyText'. If this field is not required add '@NotRequired' annotation");
    }
    target.emptyText = bundle.getString("ARG_EMPTY_TEXT");
  }
}
