package de.dorleto.android.baby.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import de.dorleto.android.baby.R;

public class SettingsShowBabyFragment$$ViewBinder<T extends SettingsShowBabyFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.page_indicator_circle, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) finder.castView(view, R.id.page_indicator_circle, "field 'mIndicator'");
    view = (View) finder.findRequiredView(source, R.id.paged_view_circle, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.paged_view_circle, "field 'mPager'");
    view = (View) finder.findRequiredView(source, R.id.empty_pager, "field 'emptyView'");
    target.emptyView = (ViewStub) finder.castView(view, R.id.empty_pager, "field 'emptyView'");
  }

  public void unbind(T target) {
    target.mIndicator = null;
    target.mPager = null;
    target.emptyView = null;
  }
}
