/*
 * Binds DoctorFragment's content to the view settings_content, cast to the field's type, and
 * focusOff to focus_off; findRequiredView fails when a view is missing. unbind clears both
 * references, so the fragment no longer holds those views.
 */
package de.dorleto.android.baby.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class DoctorFragment$$ViewBinder<T extends DoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_content, "field 'content'");
    target.content = finder.castView(view, R.id.settings_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.focus_off, "field 'focusOff'");
    target.focusOff = view;
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.focusOff = null;
  }
}
