package de.dorleto.android.baby.view.address;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

/**
 * Generated code do not modify!
 */
public class AddressFinderDetailFragment$$BundleAdapter<T extends AddressFinderDetailFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle arguments) {
    if (arguments == null) {
      throw new IllegalStateException("Argument bundle is null");
    }

    // Fields annotated as @NotRequired will not throw an exception if no value is found
    // Inject field 'id'
    if (arguments.containsKey("ARG_ID")) {
      java.lang.String arg_id = arguments.getString("ARG_ID");
      target.id = arg_id;
    }
    else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ID' was not found for 'id'. If this field is not required add '@NotRequired' annotation");
    }

    // Fields annotated as @NotRequired will not throw an exception if no value is found
    // Inject field 'controller'
    if (arguments.containsKey("ARG_CONTROLLER")) {
      java.lang.String arg_controller = arguments.getString("ARG_CONTROLLER");
      target.controller = arg_controller;
    }
    else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_CONTROLLER' was not found for 'controller'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
