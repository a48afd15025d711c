/*
 * Runs submitted commands one at a time, in submission order, on the wrapped executor. Each
 * command is wrapped so that it calls scheduleNext when it is done. active stays non-null while a
 * command is running.
 */
package app.database.support

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {
    val tasks = ArrayDeque<Runnable>()

    var active: Runnable? = null

    val syncLock = Any()

    override fun execute(command: Runnable) {
        synchronized(syncLock) {
            tasks.offer(DispatchRunnable(command, 0, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(syncLock) {
            val next = tasks.poll().also { active = it }
            if (next != null) {
                executor.execute(next)
            }
        }
    }
}
