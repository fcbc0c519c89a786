package de.dorleto.android.baby.data.model;

/**
 * A date separator row of the calendar list, holding the date as displayed.
 */
public class CalendarDateModel {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
