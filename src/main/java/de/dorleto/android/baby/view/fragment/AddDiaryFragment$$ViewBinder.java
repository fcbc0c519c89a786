/*
 * Looks up the settings container and the photo strip in the inflated view and assigns them to the
 * fragment; both views must exist.
 */
package de.dorleto.android.baby.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class AddDiaryFragment$$ViewBinder<T extends AddDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_content, "field 'content'");
    target.content = finder.castView(view, R.id.settings_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.photos_gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.photos_gallery, "field 'mGallery'");
  }

  /**
   * Nulls both view fields so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.mGallery = null;
  }
}
