/*
 * Logging helpers in which info and warning output is opt-in per call, errors are always written,
 * and the lazy and throwable variants do nothing.
 */
package org.koin.generated.DefaultKy

import android.util.Log

object LogUtils {
    fun logInfo(tag: String, message: String, enableLogs: Boolean = false) {
        // enableLogs defaults to false, so callers that omit it produce no output.
        if (!enableLogs) return
        Log.i(tag, message)
    }

    fun logWarning(tag: String, message: String, enableLogs: Boolean = false) {
        if (!enableLogs) return
        Log.w(tag, message)
    }

    @JvmStatic
    fun logErrorMessage(tag: String, message: String) {
        logError(tag, message, null)
    }

    fun logError(tag: String, message: String, throwable: Throwable?) {
        // The stack trace is included only when a throwable is supplied.
        throwable?.let { Log.e(tag, message, it) } ?: Log.e(tag, message)
    }

    fun logLazy(tag: String, message: () -> String) {
        // no-op
    }

    fun logThrowable(tag: String, message: String, throwable: Throwable? = null) {
        // no-op
    }
}
