/*
 * Wires the fragment's three annotated view fields to views looked up by id in the given source,
 * and clears them again on unbind.
 */
package de.dorleto.android.baby.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.widget.ObservableScrollView;

public class PersonalDataFragment$$ViewBinder<T extends de.dorleto.android.baby.view.fragment.PersonalDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_content, "field 'content'");
    target.content = finder.castView(view, R.id.settings_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.focus_off, "field 'focusOff'");
    target.focusOff = view;
    view = finder.findRequiredView(source, R.id.observable_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.observable_scroll, "field 'scrollView'");
  }

  /**
   * Nulls every bound field so the fragment stops holding references to the old view tree.
   */
  @Override
  public void unbind(T target) {
    target.content = null;
    target.focusOff = null;
    target.scrollView = null;
  }
}
