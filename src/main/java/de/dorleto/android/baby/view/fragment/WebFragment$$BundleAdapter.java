package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

/**
 * Generated code do not modify!
 */
public class WebFragment$$BundleAdapter<T extends WebFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle arguments) {
    if (arguments == null) {
      throw new IllegalStateException("Argument bundle is null");
    }

    // Fields annotated as @NotRequired will not throw an exception if no value is found
    // Inject field 'url'
    if (arguments.containsKey("ARG_URL")) {
      java.lang.String arg_url = arguments.getString("ARG_URL");
      target.url = arg_url;
    }
    else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_URL' was not found for 'url'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
