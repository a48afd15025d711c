package threading

/**
 * Returns `true` if the current thread is a Firebase Blocking thread.
 */
val IsBlockingThread: () -> Boolean = {
    ThreadHelper.currentThreadName().startsWith("Firebase Blocking Thread #")
}
