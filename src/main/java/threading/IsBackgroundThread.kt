package threading

/**
 * Returns `true` if the current thread is a Firebase Background thread.
 */
val IsBackgroundThread: () -> Boolean = {
    ThreadHelper.currentThreadName().startsWith("Firebase Background Thread #")
}
