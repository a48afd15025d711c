package app.core2

import java.util.Calendar
import java.util.Date

/**
 * The day of the week of an event that is neither today, tomorrow nor the day after
 * ([DayLabel.NoUniqueRepresentation]); the order is the one [DayLabel.label] maps to its texts.
 */
enum class WeekDay {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    companion object {
        /** The Moscow week day of [date]. */
        @JvmStatic
        fun ofDate(date: Date): WeekDay {
            val calendar = Calendar.getInstance(MoscowDate.MOSCOW_ZONE)
            calendar.time = date
            return entries[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7]
        }
    }
}
