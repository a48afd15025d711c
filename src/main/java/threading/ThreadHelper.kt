package threading

/**
 * Thread helpers for the thread checks of this package.
 */
object ThreadHelper {
    fun currentThreadName(): String = Thread.currentThread().name
}
