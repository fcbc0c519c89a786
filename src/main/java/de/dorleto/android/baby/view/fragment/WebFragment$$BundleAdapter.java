package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class WebFragment$$BundleAdapter<T extends WebFragment> implements BundleBinding<T> {
  public void saveInstanceState(T target, Bundle bundle) {
    
  }

  public void restoreInstanceState(T target, Bundle bundle) {
    
  }

  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("ARG_URL")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_URL' was not found for 'url'. If this field is not required add '@NotRequired' annotation");
    }
    target.url = bundle.getString("ARG_URL");
  }
}
