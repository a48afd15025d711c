/*
 * Wraps a Date with preset display patterns and checks against the current moment. The getters
 * format in Moscow time with a Russian locale, but the day and year checks use Calendar in the
 * device's default time zone, so near midnight the two can disagree.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Passes the wrapped date's millisecond value to the Date superclass, and every method here reads
 * that inherited instant rather than the date property.
 */
data class DateTime(val date: Date) : Date(date.time) {

    companion object {
        const val DAY_MONTH_NUMERICAL_FORMAT = "dd.MM"
        const val DAY_MONTH_YEAR_FORMAT = "dd MMMM yyyy"
        const val MONTH_YEAR_NUMERICAL_FORMAT = "MM.yyyy"
        const val DAY_MONTH_YEAR_NUMERICAL_FORMAT = "dd.MM.yyyy"
        const val YEAR_MONTH_DAY_NUMERICAL_FORMAT = "yyyy.MM.dd"
        const val YEAR_MONTH_DAY_NUMERICAL_FORMAT_ = "yyyy-MM-dd"
        const val MONTH_YEAR_TEXT_FORMAT = "LLLL yyyy"
        const val PREORDER_DATE_FORMAT = "[LLLL yyyy года/ dd.MM.yyyy г.]"

        private const val DAY_MONTH_LITERAL_FORMAT = "d MMMM"
        private const val TIME_FORMAT = "HH:mm"
        private const val DAY_MONTH_YEAR_LITERAL_FORMAT = "d MMMM yyyy"
        const val DAY_MONTH_YEAR_LITERAL_FORMAT_REGEX_MASK = "\\d{2} [А-Яа-яa-zA-Z]* \\d{4}"
        const val DAY_MONTH_YEAR_NUMERIC_FORMAT_REGEX_MASK = "\\d{2}.\\d{2}.\\d{4}"
        const val JUST_YEAR = "yyyy"

        fun now(): DateTime {
            return DateTime(Date())
        }

    }

    /**
     * Used only by toString, which sets its zone on each call; a SimpleDateFormat is not
     * thread-safe, so one instance should not format from two threads at once.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale("ru"))

    /**
     * Matching year and day of year means the same calendar day, so the last day of one year and
     * the first day of the next compare unequal.
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val diff1 = Calendar.getInstance().apply { time = date1 }
        val diff2 = Calendar.getInstance().apply { time = date2 }
        return diff1.get(Calendar.YEAR) == diff2.get(Calendar.YEAR) && diff1.get(Calendar.DAY_OF_YEAR) == diff2.get(
            Calendar.DAY_OF_YEAR
        )
    }

    /**
     * Calls the Date.format extension, so any SimpleDateFormat pattern, including the constants
     * above, is rendered in Moscow time.
     */
    fun getDateFormattedString(format: String) = format(format)

    fun getDayMonthLiteralString() = format(DAY_MONTH_LITERAL_FORMAT)

    fun getDayMonthYearLiteralString() = format(DAY_MONTH_YEAR_LITERAL_FORMAT)

    fun getDayMonthNumericalString() = format(DAY_MONTH_NUMERICAL_FORMAT)

    fun getDayMonthYearNumericalString() = format(DAY_MONTH_YEAR_NUMERICAL_FORMAT)

    fun getTimeString() = format(TIME_FORMAT)

    fun isThisYear(): Boolean {
        val nowYear = Calendar.getInstance().apply { time = now() }.get(Calendar.YEAR)
        val thisYear = Calendar.getInstance().apply { time = this@DateTime }.get(Calendar.YEAR)
        return nowYear == thisYear
    }

    fun isToday() = isSameDay(this, now())

    fun isTomorrow(): Boolean {
        val diff1 = Calendar.getInstance().apply { time = this@DateTime }
        val diff2 = Calendar.getInstance().apply {
            // Calendar.add carries into the year, so on the last day of a year this becomes day 1
            // of the next year, and isSameDay then also checks the year.
            add(Calendar.DAY_OF_YEAR, 1)
        }
        return isSameDay(diff2.time, diff1.time)
    }

    fun justYear() = format("yyyy")

    /**
     * Gives an ISO-like timestamp with a numeric offset such as +0300.
     */
    override fun toString(): String {
        with(dateFormat) {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
            return format(this@DateTime)
        }
    }
}
