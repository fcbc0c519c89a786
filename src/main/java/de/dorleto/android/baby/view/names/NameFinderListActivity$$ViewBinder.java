/*
 * Looks up the two filter spinners in the activity's layout and assigns them to its gender and
 * alphabet fields. findRequiredView throws if either id is missing, and unbind clears both
 * references.
 */
package de.dorleto.android.baby.view.names;

import android.view.View;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class NameFinderListActivity$$ViewBinder<T extends NameFinderListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondary_filter_spinner_1, "field 'gender'");
    target.gender = finder.castView(view, R.id.secondary_filter_spinner_1, "field 'gender'");
    view = finder.findRequiredView(source, R.id.secondary_filter_spinner_2, "field 'alphabet'");
    target.alphabet = finder.castView(view, R.id.secondary_filter_spinner_2, "field 'alphabet'");
  }

  @Override
  public void unbind(T target) {
    target.gender = null;
    target.alphabet = null;
  }

}
