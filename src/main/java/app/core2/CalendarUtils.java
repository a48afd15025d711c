/*
 * Decides whether two calendars fall on the same day by comparing year and day of year, after
 * logging both dates, hour and zone offset at debug level through Timber.
 */
package app.core2;

import java.util.Calendar;

import timber.log.Timber;

public final class CalendarUtils {

    public static final boolean isSameDay(Calendar calendar, Calendar other) {
        Timber.Forest logger = Timber.Forest;
        StringBuilder append = new StringBuilder("CALENDAR SAME DAY:\nThis: ").append(calendar.get(5)).append("(").append(calendar.get(6)).append(")-");
        // Calendar months start at zero, so 1 is added for the log.
        append.append(calendar.get(2) + 1).append("-").append(calendar.get(1)).append("-T");
        append.append(calendar.get(11)).append("-Z").append(calendar.get(15)).append(" - Target: ");
        append.append(other.get(5)).append("(").append(other.get(6)).append(")-");
        append.append(other.get(2) + 1).append("-").append(other.get(1)).append("-T");
        logger.d(append.append(other.get(11)).append("-Z").append(other.get(15)).toString());
        // Each calendar reads YEAR and DAY_OF_YEAR in its own time zone, so two calendars for the
        // same instant in different zones can differ.
        return (calendar.get(1) == other.get(1) && calendar.get(6) == other.get(6));
    }
}
