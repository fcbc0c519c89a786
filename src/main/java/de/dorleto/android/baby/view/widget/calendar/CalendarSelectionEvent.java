package de.dorleto.android.baby.view.widget.calendar;

import java.util.EventObject;

/**
 * Tells an {@link OnCalendarSelectionListener} which day of a {@link CalendarView} was selected.
 */
public class CalendarSelectionEvent extends EventObject {

	private final DateInfo mDateInfo;

	public CalendarSelectionEvent(Object source, DateInfo dateInfo) {
		super(source);
		mDateInfo = dateInfo;
	}

	public DateInfo getDateInfo() {
		return mDateInfo;
	}
}
