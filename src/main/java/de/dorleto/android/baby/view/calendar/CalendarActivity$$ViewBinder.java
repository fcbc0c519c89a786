/*
 * Wires the tab indicator and view pager of a CalendarActivity to its views by id. bind looks up
 * each required view and casts it into the target's field. unbind clears both fields.
 */
package de.dorleto.android.baby.view.calendar;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.viewpagerindicator.TabPageIndicator;

import de.dorleto.android.baby.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tpi_header, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.tpi_header, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.vp_pages, "field 'pager'");
    target.pager = finder.castView(view, R.id.vp_pages, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.pager = null;
  }
}
