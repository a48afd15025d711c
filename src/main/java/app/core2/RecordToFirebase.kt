package app.core2

/** Reports this throwable as a non-fatal error through CrashReporter.recordError. */
fun Throwable.recordToFirebase(message: String? = null, extras: Map<*, *> = emptyMap<Any, Any>(), tag: String? = null) =
    CrashReporter.recordError(this, message, extras, tag)
