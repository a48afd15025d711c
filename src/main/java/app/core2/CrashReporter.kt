/*
 * Logs non-fatal errors to Timber and records them in Firebase Crashlytics; report forwards to
 * recordError with no message and the default tag.
 */
package app.core2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import timber.log.Timber

/** Класс вспомогательных функций для логирования и репорта нефатальных ошибок в Firebase */
object CrashReporter {

    /** A non-fatal error with the values that explain it, under the default tag. */
    fun report(throwable: Throwable, extras: Map<*, *> = emptyMap<Any, Any>()) {
        recordError(throwable, extras = extras)
    }

    fun recordError(
        throwable: Throwable,
        message: String? = null,
        extras: Map<*, *> = emptyMap<Any, Any>(),
        tag: String? = null
    ) {
        // Extras become "key: value" lines; an empty map gives null, so no extras block is logged.
        val extrasText = extras
            .map { (key, value) -> "$key: $value" }
            .joinToString(separator = "\n")
            .ifBlank { null }
        // Timber.tag applies only to the next log call, so no other logging may happen before
        // Timber.e.
        Timber.tag(tag ?: "NonFatal")
        val logMsg = message ?: "Не фатальная ошибка:"
        val extrasTxt = extrasText?.let {
            "Важные с точки зрения разработчика значения:\n$it\n"
        }
        Timber.e("$logMsg\n${extrasTxt ?: ""}$throwable")
        // Any exception thrown while talking to Crashlytics is caught and logged instead of
        // reaching the caller.
        try {
            FirebaseCrashlytics.getInstance().apply {
                (message ?: throwable.message)?.let { msg ->
                    log(msg)
                }
                // Every extra is also sent as a custom key, with both name and value converted to
                // strings.
                setCustomKeys { extras.forEach { (name, value) -> key(name.toString(), value.toString()) } }
                recordException(throwable)
            }
        } catch (ex: Exception) {
            Timber.tag("Firebase не смог отлогировать не фатальную ошибку")
            Timber.e(ex)
        }
    }
}
