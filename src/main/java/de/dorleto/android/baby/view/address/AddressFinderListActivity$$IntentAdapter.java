/*
 * Copies the EXTRA_TITLE and EXTRA_CONTROLLER string extras of an Intent into an
 * AddressFinderListActivity's fields. Both keys must be present, and a null intent or a missing
 * key throws IllegalStateException.
 */
package de.dorleto.android.baby.view.address;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class AddressFinderListActivity$$IntentAdapter<T extends AddressFinderListActivity>
  implements IntentBinding<T> {
  public void bindExtras(T target, Intent source) {
if (source == null) throw new IllegalStateException("intent is null");

if(!source.hasExtra("EXTRA_TITLE")) throw new IllegalStateException("Required Extra with key 'EXTRA_TITLE' was not found for 'title'." + "If this is not required add '@NotRequired' annotation.");
// A key that is present but holds null still passes the hasExtra check and leaves the field null.
target.title = source.getStringExtra("EXTRA_TITLE");

if(!source.hasExtra("EXTRA_CONTROLLER")) throw new IllegalStateException("Required Extra with key 'EXTRA_CONTROLLER' was not found for 'controller'." + "If this is not required add '@NotRequired' annotation.");
target.controller = source.getStringExtra("EXTRA_CONTROLLER");

  }
}
