// Stand-in for the Galvenor push and in-app messaging SDK's Stopwatch: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.utils

/** Named timers for the SDK's log lines: [start] one, and [stop] gives how long it ran, as text. */
object Stopwatch {
    private val startTimes = HashMap<String, Long>()

    fun start(name: String) {
        synchronized(startTimes) { startTimes[name] = System.currentTimeMillis() }
    }

    fun stop(name: String): String {
        val start = synchronized(startTimes) { startTimes.remove(name) } ?: return "unknown time"
        return "${System.currentTimeMillis() - start} ms"
    }
}
