package app.interaction

import app.core2.MoscowDate
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Small shared helpers: adapter names, Moscow-time date text, fatal rethrow. */
object SharedUtils {
    /** Text of [capacity] characters, as the generated adapters build their toString. */
    @JvmStatic
    fun buildMessage(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    /** [date] in Moscow time, in Russian, by [pattern] (e.g. "d MMMM" gives "5 марта"). */
    @JvmStatic
    fun formatDateMoscow(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale("ru")).apply { timeZone = MoscowDate.MOSCOW_ZONE }.format(date)

    /** As [formatDateMoscow], without surrounding blanks. */
    @JvmStatic
    fun formatDateMoscowTrimmed(date: Date, pattern: String): String = formatDateMoscow(date, pattern).trim()

    /** [date] as "ср, 5 марта" ([hasWeekdayPrefix] adds the weekday, [fullMonth] the whole month name). */
    @JvmStatic
    fun formatWeekdayDate(date: Date, hasWeekdayPrefix: Boolean = false, fullMonth: Boolean = false): String =
        formatDateMoscow(date, (if (hasWeekdayPrefix) "EE, " else "") + (if (fullMonth) "d MMMM" else "d MMM"))

    /** The short weekday name of [date] ("ср"), at most [length] characters. */
    @JvmStatic
    fun formatWeekdayShort(date: Date, length: Int): String = formatDateMoscow(date, "EE").take(length)

    /** A delivery interval "10:00-14:00" as "10:00 – 14:00". */
    @JvmStatic
    fun formatTimeRange(interval: String): String = interval.split("-").joinToString(" – ") { it.trim() }

    /** A fresh job for one run of a pipeline, cancelled before the next one starts. */
    @JvmStatic
    fun newState(): CompletableJob = Job()

    /** Rethrows errors that must never be swallowed (VM errors, linkage errors). */
    @JvmStatic
    fun rethrowFatal(throwable: Throwable) {
        if (throwable is VirtualMachineError) throw throwable
        if (throwable is ThreadDeath) throw throwable
        if (throwable is LinkageError) throw throwable
    }
}
