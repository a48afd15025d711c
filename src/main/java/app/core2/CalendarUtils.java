package app.core2;

import app.dispatch.MessagingTokenFunction;

import format.ArgumentsChecker;

import java.util.Calendar;

import logging.Logger2;

public final class CalendarUtils {

    /**
     * Returns true only when YEAR and DAY_OF_YEAR match, so 31 Dec 2023 and 1 Jan 2024 give false.
     * Hour and zone are logged but not compared.
     */
    public static final boolean isSameDay(Calendar calendar, Calendar other) {
        Logger2.LogTreeBroadcaster logger = Logger2.broadcaster;
        StringBuilder append = MessagingTokenFunction.buildString(calendar.get(5), calendar.get(6), "CALENDAR SAME DAY:\nThis: ", "(", ")-");
        // Calendar.MONTH counts from 0, so 1 is added to show January as 1.
        ArgumentsChecker.appendParts(append, calendar.get(2) + 1, "-", calendar.get(1), "-T");
        ArgumentsChecker.appendParts(append, calendar.get(11), "-Z", calendar.get(15), " - Target: ");
        ArgumentsChecker.appendParts(append, other.get(5), "(", other.get(6), ")-");
        ArgumentsChecker.appendParts(append, other.get(2) + 1, "-", other.get(1), "-T");
        logger.debug(append.append(other.get(11)).append("-Z").append(other.get(15)).toString());
        return (calendar.get(1) == other.get(1) && calendar.get(6) == other.get(6));
    }
}
