/*
 * Asynchronous loader for a list of calendar entities that keeps a Date and a CalendarHelper, both
 * passed to the constructor and stored in package-visible fields.
 */
package de.dorleto.android.baby.data.loader;

import android.content.Context;

import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.CalendarHelper;

import java.util.Date;
import java.util.List;

public class CalendarMonthLoader extends AbstractAsyncLoader<List<CalendarEntity>> {

    CalendarHelper calendarHelper;

    Date date;

    public CalendarMonthLoader(Context context, Date date, CalendarHelper calendarHelper) {
        super(context);
        // The Date reference is stored as passed, so later changes to the caller's Date object
        // show here.
        this.date = date;
        this.calendarHelper = calendarHelper;
    }

    @Override
    public List<CalendarEntity> loadInBackground() {
        return null;
    }
}
