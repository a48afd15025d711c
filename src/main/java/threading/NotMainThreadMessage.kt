package threading

/**
 * Returns the default error message if called from main thread.
 */
val NotMainThreadMessage: () -> String = {
    "Must not be called on a main thread, was called on ${ThreadHelper.currentThreadName()}."
}
