/*
 * Loads a list of calendar entities through the CalendarHelper given at construction and returns
 * it as the loader's result.
 */
package de.dorleto.android.baby.data.loader;

import android.content.Context;

import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.CalendarHelper;

import java.util.List;

public class CalendarLoader extends AbstractAsyncLoader<List<CalendarEntity>> {

    CalendarHelper calendarHelper;

    public CalendarLoader(Context context, CalendarHelper calendarHelper) {
        super(context);
        this.calendarHelper = calendarHelper;
    }

    @Override
    public List<CalendarEntity> loadInBackground() {
        // The helper's list is returned unchanged; no filtering, copying or error handling happens
        // here.
        return calendarHelper.all("");
    }
}
