/*
 * Connects a CalendarMonthFragment to its views: the linear list of entries for the chosen day and
 * the text showing that date. bind looks up and casts each required view. unbind sets both fields
 * back to null.
 */
package de.dorleto.android.baby.view.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.widget.LinearListView;

public class CalendarMonthFragment$$ViewBinder<T extends CalendarMonthFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.month_list_calendar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.month_list_calendar, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.calendar_month_date, "field 'mDateMonthView'");
    target.mDateMonthView = finder.castView(view, R.id.calendar_month_date, "field 'mDateMonthView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mDateMonthView = null;
  }
}
