/*
 * Binds the five TextViews of the detail layout to the fragment's fields by resource id, and
 * clears them again on unbind. Each lookup is required, so a layout missing any of these ids fails
 * at bind time with an exception that names the field, rather than leaving it null.
 */
package de.dorleto.android.baby.view.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class DateDetailFragment$$ViewBinder<T extends DateDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarDetailsTimeDescribe, "field 'mTimeDesribe'");
    target.mTimeDesribe = finder.castView(view, R.id.calendarDetailsTimeDescribe, "field 'mTimeDesribe'");
    view = finder.findRequiredView(source, R.id.calendarDetailsTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.calendarDetailsTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.calendarDetailsNotice, "field 'mNotice'");
    target.mNotice = finder.castView(view, R.id.calendarDetailsNotice, "field 'mNotice'");
    view = finder.findRequiredView(source, R.id.calendarDetailsDate, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.calendarDetailsDate, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.calendarDetailsAdditional, "field 'additional'");
    target.additional = finder.castView(view, R.id.calendarDetailsAdditional, "field 'additional'");
  }

  /**
   * Nulling the fields lets the fragment drop its view references once its view is gone; code that
   * reads them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mTimeDesribe = null;
    target.mTitle = null;
    target.mNotice = null;
    target.mDate = null;
    target.additional = null;
  }
}
