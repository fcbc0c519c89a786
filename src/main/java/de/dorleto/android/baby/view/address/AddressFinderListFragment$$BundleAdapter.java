/*
 * Binds the fragment's controller field from its argument Bundle under ARG_CONTROLLER, and saves
 * or restores no instance state.
 */
package de.dorleto.android.baby.view.address;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class AddressFinderListFragment$$BundleAdapter<T extends AddressFinderListFragment>
  implements BundleBinding<T> {
  /**
   * Left empty, so nothing is written to saved state and controller is read again from the
   * arguments on recreation.
   */
  public void saveInstanceState(T target, Bundle state) {

  }

  public void restoreInstanceState(T target, Bundle state) {

  }

  public void bindArguments(T target, Bundle args) {
// A null bundle or a missing key throws IllegalStateException. A key mapped to null passes and
// leaves controller null.
if (args == null) throw new IllegalStateException("Argument bundle is null");

if(!args.containsKey("ARG_CONTROLLER")) throw new IllegalStateException("Required Bundle value with key 'ARG_CONTROLLER' was not found for 'controller'. " + "If this field is not required add '@NotRequired' annotation");
target.controller = args.getString("ARG_CONTROLLER");

  }
}
