/*
 * Each DateInfo builds its own activity component to inject the CalendarHelper. The constructor
 * then asks the helper how many entries its day has and fixes isEntryDate and the count label from
 * that. equals and hashCode compare only year, month and day.
 */
package de.dorleto.android.baby.view.widget.calendar;

import android.content.Context;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * One day of a {@link MonthlyCalendarView} (month 1-based). A day with calendar entries is an entry
 * date; its label tells the number of entries.
 */
public class DateInfo {

	@Inject
	CalendarHelper calendarHelper;

	public final int year;
	public final int month;
	public final int day;
	public final boolean isEntryDate;
	public final String holidayName;

	public DateInfo(int year, int month, int day, Context context) {
		// This injection has to happen before the count query below, which uses calendarHelper.
		DaggerActivityComponent.builder()
				.appComponent(BabyApplication.getInjectComponent(context))
				.activityModule(new ActivityModule())
				.build()
				.inject(this);
		this.year = year;
		this.month = month;
		this.day = day;

		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// clear() resets every field, so the time is midnight local time. Month is 1-based here
		// and Calendar months are 0-based, so month 3, day 5 becomes Calendar month 2, the fifth
		// of March.
		calendar.set(year, month - 1, day);
		long count = calendarHelper.countEntryForDay(calendar.getTime());
		isEntryDate = count > 0;
		// A count of 1 gives "1 Termin", while 0 gives "0 Termine" and 3 gives "3 Termine". A
		// label is built even for days with no entries.
		holidayName = count == 1 ? "1 Termin" : count + " Termine";
	}

	public boolean isEntryDate() {
		return isEntryDate;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DateInfo))
			return false;
		DateInfo other = (DateInfo) o;
		// The entry count and the label are ignored, so two objects for the same day are equal
		// even if they were built at different times with different counts.
		return year == other.year && month == other.month && day == other.day;
	}

	@Override
	public int hashCode() {
		// The fields are packed into decimal digits: month 3, day 5 adds 305 to year times 10000.
		// Values agree with equals for any month and day below 100.
		return (year * 100 + month) * 100 + day;
	}
}
