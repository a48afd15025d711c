package app.core2

/** Reports this error as non-fatal through [CrashReporter], with the values that explain it, under [tag]. */
fun Throwable.asLogged(message: String, extras: Map<*, *>, tag: String) =
    CrashReporter.recordError(this, message, extras, tag)
