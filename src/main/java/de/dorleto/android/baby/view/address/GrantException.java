/*
 * Error the presenter emits when no view is attached or the location permission is missing. The
 * fragment shows it as the generic loading error.
 */
package de.dorleto.android.baby.view.address;

public class GrantException extends Exception {

}
