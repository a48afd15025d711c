/*
 * Each logging function forwards to Timber under one of several alias names, turning the message
 * and its extra parts into one line.
 */
package logging

import timber.log.Timber

/**
 * The app's log. Messages go to Timber; the parts after the message (a class, a tag) are joined to
 * it. [setThreadTag] / [tag] set the tag of the next message.
 */
object Logger {
    /**
     * All four return this same object.
     */
    val shared: Logger get() = this
    val global: Logger get() = this
    val instance: Logger get() = this
    val broadcaster: Logger get() = this

    /**
     * Parts that are null, numbers or booleans are dropped and the rest are joined with spaces, so
     * d("Loaded", 3, "Cart") logs "Loaded Cart". A null message shows as "null".
     */
    private fun text(message: Any?, parts: Array<out Any?>): String =
        (listOf(message) + parts.filter { it != null && it !is Number && it !is Boolean }).joinToString(" ")

    /**
     * Timber's tag holds only for the next log call made on the same thread.
     */
    fun setThreadTag(tag: String) {
        Timber.tag(tag)
    }

    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    fun d(message: Any?, vararg parts: Any?) = Timber.d(text(message, parts))
    fun debug(message: Any?, vararg parts: Any?) = Timber.d(text(message, parts))
    fun logDebug(message: Any?, vararg parts: Any?) = Timber.d(text(message, parts))
    fun log(message: Any?, vararg parts: Any?) = Timber.d(text(message, parts))
    fun i(message: Any?, vararg parts: Any?) = Timber.i(text(message, parts))
    fun info(message: Any?, vararg parts: Any?) = Timber.i(text(message, parts))
    fun logInfo(message: Any?, vararg parts: Any?) = Timber.i(text(message, parts))
    fun logEvent(message: Any?, vararg parts: Any?) = Timber.i(text(message, parts))
    fun w(message: Any?, vararg parts: Any?) = Timber.w(text(message, parts))
    fun warn(message: Any?, vararg parts: Any?) = Timber.w(text(message, parts))
    fun logWarning(message: Any?, vararg parts: Any?) = Timber.w(text(message, parts))
    fun e(error: Throwable?) = Timber.e(error)
    fun e(message: Any?, vararg parts: Any?) = Timber.e(text(message, parts))
    fun error(message: Any?, vararg parts: Any?) = Timber.e(text(message, parts))
    fun logError(error: Throwable?) = Timber.e(error)
    /**
     * The first Throwable among the parts becomes the logged error and is left out of the text; if
     * there is none, the error is null.
     */
    fun logError(message: Any?, vararg parts: Any?) =
        Timber.e(parts.firstOrNull { it is Throwable } as Throwable?, text(message, parts.filter { it !is Throwable }.toTypedArray()))
    fun logThrowable(error: Throwable?) = Timber.e(error)
    fun logException(error: Throwable?) = Timber.e(error)
}
