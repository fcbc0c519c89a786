/*
 * Binds the list view with id android.R.id.list to the fragment's listView field when
 * ButterKnife.bind runs, and clears that field on unbind.
 */
package de.dorleto.android.baby.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class HomeDatesFragment$$ViewBinder<T extends HomeDatesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is missing, this fails with a message naming field listView.
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
