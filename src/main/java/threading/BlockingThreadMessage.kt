package threading

/**
 * Returns the default error message if called from non-blocking thread.
 */
val BlockingThreadMessage: () -> String = {
    "Must be called on a blocking thread, was called on ${ThreadHelper.currentThreadName()}."
}
