package de.dorleto.android.baby.view.address;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

/**
 * Generated code do not modify!
 */
public class AddressFinderDetailActivity$$IntentAdapter<T extends AddressFinderDetailActivity> implements IntentBinding<T> {
  @Override public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    // Fields annotated as @NotRequired will not throw an exception if no value is found
    // Inject field 'id'
    if (intent.hasExtra("EXTRA_ID")) {
      java.lang.String extra_id = intent.getStringExtra("EXTRA_ID");
      target.id = extra_id;
    }
    else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ID' was not found for 'id'.If this is not required add '@NotRequired' annotation.");
    }

    // Fields annotated as @NotRequired will not throw an exception if no value is found
    // Inject field 'controller'
    if (intent.hasExtra("EXTRA_CONTROLLER")) {
      java.lang.String extra_controller = intent.getStringExtra("EXTRA_CONTROLLER");
      target.controller = extra_controller;
    }
    else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_CONTROLLER' was not found for 'controller'.If this is not required add '@NotRequired' annotation.");
    }
  }
}
