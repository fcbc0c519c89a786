/*
 * Looks up the required header ImageView (R.id.imgHeadline) in the source and assigns it to the
 * activity's headerImageView. unbind clears that reference again.
 */
package de.dorleto.android.baby.view.recipes;

import android.view.View;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class RecipeFoodListActivity$$ViewBinder<T extends de.dorleto.android.baby.view.recipes.RecipeFoodListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.imgHeadline, "field 'headerImageView'");
    target.headerImageView = finder.castView(view, R.id.imgHeadline, "field 'headerImageView'");
  }

  @Override
  public void unbind(T target) {
    target.headerImageView = null;
  }
}
