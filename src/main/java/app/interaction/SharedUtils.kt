package app.interaction

import app.core2.MoscowDate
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

    /** Rethrows errors that must never be swallowed (VM errors, linkage errors). */
    @JvmStatic
    fun rethrowFatal(throwable: Throwable) {
        if (throwable is VirtualMachineError) throw throwable
        if (throwable is ThreadDeath) throw throwable
        if (throwable is LinkageError) throw throwable
    }
}
