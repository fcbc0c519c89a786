/*
 * Binds the activity's header image field to R.id.imgHeadline and clears it on unbind; the string
 * passed to the finder names the field in the error raised when the view is missing.
 */
package de.dorleto.android.baby.view.degeneration;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class DegenerationListActivity$$ViewBinder<T extends de.dorleto.android.baby.view.degeneration.DegenerationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgHeadline, "field 'headerImageView'");
    target.headerImageView = finder.castView(view, R.id.imgHeadline, "field 'headerImageView'");
  }

  @Override public void unbind(T target) {
    target.headerImageView = null;
  }
}
