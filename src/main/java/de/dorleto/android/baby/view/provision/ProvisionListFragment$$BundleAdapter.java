/*
 * Moves ProvisionListFragment's key, content, file and pages fields into and out of Bundles.
 * saveInstanceState writes all four, restoreInstanceState reads them back, and bindArguments fills
 * content, file and pages from the argument bundle. The string fields are required and throw
 * IllegalStateException when absent, while pages is optional.
 */
package de.dorleto.android.baby.view.provision;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class ProvisionListFragment$$BundleAdapter<T extends ProvisionListFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
    state.putString("BUNDLE_KEY", target.key);
    state.putString("BUNDLE_CONTENT", target.content);
    state.putString("BUNDLE_FILE", target.file);
    state.putInt("BUNDLE_PAGES", target.pages);
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
    // A null state is skipped so the argument values stay in place, while a non-null state that
    // lacks key, content or file throws.
    if (state != null) {
      if (state.containsKey("BUNDLE_KEY")) {
        target.key = state.getString("BUNDLE_KEY");
      } else {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_KEY' was not found for 'key'. If this field is not required add '@NotRequired' annotation");
      }
      if (state.containsKey("BUNDLE_CONTENT")) {
        target.content = state.getString("BUNDLE_CONTENT");
      } else {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CONTENT' was not found for 'content'. If this field is not required add '@NotRequired' annotation");
      }
      if (state.containsKey("BUNDLE_FILE")) {
        target.file = state.getString("BUNDLE_FILE");
      } else {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_FILE' was not found for 'file'. If this field is not required add '@NotRequired' annotation");
      }
      if (state.containsKey("BUNDLE_PAGES")) {
        // This is read only when present; otherwise pages keeps the value bindArguments gave it.
        target.pages = state.getInt("BUNDLE_PAGES", target.pages);
      }
    }
  }

  @Override public void bindArguments(T target, Bundle args) {
    // Unlike restoreInstanceState, a null argument bundle is an error here, because content and
    // file are required.
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (args.containsKey("ARG_CONTENT")) {
      target.content = args.getString("ARG_CONTENT");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_CONTENT' was not found for 'content'. If this field is not required add '@NotRequired' annotation");
    }
    if (args.containsKey("ARG_FILE")) {
      target.file = args.getString("ARG_FILE");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_FILE' was not found for 'file'. If this field is not required add '@NotRequired' annotation");
    }
    if (args.containsKey("ARG_PAGES")) {
      // When ARG_PAGES is absent, pages stays unchanged, which is 0 on a fresh fragment.
      target.pages = args.getInt("ARG_PAGES", target.pages);
    }
  }
}
