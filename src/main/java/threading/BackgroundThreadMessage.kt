package threading

/**
 * Returns the default error message if called from non-background thread.
 */
val BackgroundThreadMessage: () -> String = {
    "Must be called on a background thread, was called on ${ThreadHelper.currentThreadName()}."
}
