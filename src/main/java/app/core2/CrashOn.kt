package app.core2

/**
 * Records a failed domain mapping as a non-fatal error, with the source data as the one extra value.
 */
fun crashOn(e: Throwable, message: String, pairData: Pair<String, String>, tag: String) {
    CrashReporter.recordError(e, message, mapOf(pairData), tag)
}
