package app.core2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Надстройка над стандартным Date с указанием конкретной московской зоны
 *
 * [equals] и [hashCode] сравнивают исходную [date], [toString] возвращает строку
 * в формате yyyy-MM-dd'T'HH:mm:ssZZZ по московскому времени
 */
class MoscowDate(val date: Date) : Date(date.time) {
    /**
     * Each instance has its own formatter, and toString sets the Moscow zone on it before every
     * use.
     */
    private val formatter: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale("ru"))

    /** Возвращает дату в формате scheduling.MM.yyyy */
    fun formatDate(): String {
        // This calendar uses the device's default time zone, unlike isTomorrow and toString.
        val calendar = Calendar.getInstance()
        calendar.time = this
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar months are zero-based, so a month value of 2 prints as 03. Day 5 and month 3
        // print as 05.03.
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        return String.format("%02d.%02d.%d", day, month, year)
    }

    /** Проверяет, приходится ли дата на завтрашний день */
    fun isTomorrow(): Boolean {
        val date = Calendar.getInstance()
        date.timeZone = MOSCOW_ZONE
        date.time = this

        // Tomorrow is worked out from the current moment plus one day of the year, so year ends
        // roll over.
        val now = Calendar.getInstance()
        now.timeZone = MOSCOW_ZONE
        now.add(Calendar.DAY_OF_YEAR, 1)

        return CalendarUtils.isSameDay(date, now)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain Date with the same time is never equal, because only another MoscowDate compares
        // by its wrapped date.
        if (other !is MoscowDate) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        formatter.timeZone = MOSCOW_ZONE
        return formatter.format(this)
    }

    companion object {
        val MOSCOW_ZONE: TimeZone = TimeZone.getTimeZone("Europe/Moscow")

        fun now(): MoscowDate = MoscowDateFactory.now()
    }

    object MoscowDateFactory {
        fun now(): MoscowDate = MoscowDate(Date())
    }
}
