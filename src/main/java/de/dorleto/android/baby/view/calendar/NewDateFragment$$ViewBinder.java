/*
 * Binds the required settings_content ViewGroup to the fragment's content field, failing at bind
 * time if the layout lacks it, and clears the field on unbind.
 */
package de.dorleto.android.baby.view.calendar;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class NewDateFragment$$ViewBinder<T extends NewDateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_content, "field 'content'");
    target.content = finder.castView(view, R.id.settings_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
