package app.core2

import logging.a_2
import me.F_2
import firebase.z_2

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
        // Empty or blank extras give null, so no extras header is logged.
        val extrasText = extras
            .map { (key, value) -> "$key: $value" }
            .joinToString(separator = "\n")
            .ifBlank { null }
        a_2.a.k(tag ?: "NonFatal")
        val logMsg = message ?: "Не фатальная ошибка:"
        val extrasTxt = extrasText?.let {
            "Важные с точки зрения разработчика значения:\n$it\n"
        }
        a_2.a.h("$logMsg\n${extrasTxt ?: ""}$throwable")
        try {
            // Exceptions from the Firebase calls are caught and logged instead of reaching the
            // caller. The custom message falls back to the throwable's message and is skipped when
            // both are null.
            t9.c_2.a().apply {
                (message ?: throwable.message)?.let { msg ->
                    val core: z_2 = a
                    val elapsed = System.currentTimeMillis() - core.d
                    core.o.a.a(x9.v_2(core, elapsed, msg))
                }
                F_2.n(this) { extras }
                b(throwable)
            }
        } catch (ex: Exception) {
            a_2.a.k("Firebase не смог отлогировать не фатальную ошибку")
            a_2.a.e(ex)
        }
    }
}
