/*
 * Looks up the settings_content view for the fragment's content field when bound, and clears the
 * field again on unbind.
 */
package de.dorleto.android.baby.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class SettingsBabyFragment$$ViewBinder<T extends SettingsBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an exception naming field 'content' if the layout lacks this view.
    view = finder.findRequiredView(source, R.id.settings_content, "field 'content'");
    target.content = finder.castView(view, R.id.settings_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.content = null;
  }
}
