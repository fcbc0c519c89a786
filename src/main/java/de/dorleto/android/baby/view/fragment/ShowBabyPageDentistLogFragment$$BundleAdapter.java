/*
 * Copies the two required string arguments, className and emptyText, from a fragment's argument
 * bundle into a ShowBabyPageDentistLogFragment. Saving and restoring instance state have empty
 * bodies, so neither field is written to or read from saved state.
 */
package de.dorleto.android.baby.view.fragment;

public class ShowBabyPageDentistLogFragment$$BundleAdapter<T extends ShowBabyPageDentistLogFragment> implements pocketknife.internal.BundleBinding<T> {
  @java.lang.Override
  public void saveInstanceState(T target, android.os.Bundle state) {
  }

  @java.lang.Override
  public void restoreInstanceState(T target, android.os.Bundle state) {
  }

  @java.lang.Override
  public void bindArguments(T target, android.os.Bundle bundle) {
    // A fragment created without arguments fails here with IllegalStateException before any field
    // is set.
    if (bundle == null) {
			throw new java.lang.IllegalStateException("Argument bundle is null");
		}
		// containsKey is true even for a key mapped to null, so a present key with a null value
		// passes and sets the field to null.
		if (!bundle.containsKey("ARG_CLASS_NAME")) {
			throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_CLASS_NAME' was not found for 'className'. If this field is not required add '@NotRequired' annotation");
		}
		target.className = (java.lang.String) bundle.getString("ARG_CLASS_NAME");
		if (!bundle.containsKey("ARG_EMPTY_TEXT")) {
			throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_EMPTY_TEXT' was not found for 'emptyText'. If this field is not required add '@NotRequired' annotation");
		}
		target.emptyText = (java.lang.String) bundle.getString("ARG_EMPTY_TEXT");
  }
}
