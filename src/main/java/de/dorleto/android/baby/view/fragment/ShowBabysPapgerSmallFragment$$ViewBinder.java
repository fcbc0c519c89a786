/*
 * ButterKnife binder for the small home pager fragment. It fills the pager, indicator and empty
 * stub fields from the inflated view and sets them to null on unbind.
 */
package de.dorleto.android.baby.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class ShowBabysPapgerSmallFragment$$ViewBinder<T extends ShowBabysPapgerSmallFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, with the quoted field name in its message, if the id is missing, so the
    // shared layout has to keep all three ids.
    view = finder.findRequiredView(source, R.id.page_indicator_circle, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.page_indicator_circle, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.paged_view_circle, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.paged_view_circle, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.empty_pager, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_pager, "field 'emptyView'");
  }

  public void unbind(T target) {
    target.mIndicator = null;
    target.mPager = null;
    target.emptyView = null;
  }
}
