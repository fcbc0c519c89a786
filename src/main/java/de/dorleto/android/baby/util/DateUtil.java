package de.dorleto.android.baby.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the screens (German) and day keys in the form SQLite's date() returns.
 */
public class DateUtil {

    private static final Locale LOCALE = Locale.GERMANY;

    /**
     * @return today as yyyy-MM-dd, comparable with date(...,'localtime') in SQL
     */
    public static String now() {
        return date(new Date());
    }

    /**
     * @return the day of the date as yyyy-MM-dd
     */
    public static String date(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** e.g. 24.12.2015 */
    public static String dateInGermanFormat(Date date) {
        return format("dd.MM.yyyy", date);
    }

    /** e.g. 24.12.2015 18:30 */
    public static String dateTimeInGermanFormat(Date date) {
        return format("dd.MM.yyyy HH:mm", date);
    }

    /** e.g. 18:30 */
    public static String timeFromDate(Date date) {
        return format("HH:mm", date);
    }

    /** e.g. Do., 24.12.2015 */
    public static String weekOfDayShortDate(Date date) {
        return format("EE, dd.MM.yyyy", date);
    }

    /** e.g. Do. */
    public static String weekOfDayShort(Date date) {
        return format("EE", date);
    }

    /** e.g. 24 */
    public static String DayInMonth(Date date) {
        return format("dd", date);
    }

    /** e.g. Dez. */
    public static String monthOfYear(Date date) {
        return format("MMM", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, LOCALE).format(date);
    }
}
