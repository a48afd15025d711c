// Stand-in for the Galvenor push and in-app messaging SDK's SafeRunner: the SDK part is not in this program.
package app.safety

import android.util.Log

/** Runs SDK work so that a failure is logged and answered with a default instead of reaching the app. */
object SafeRunner {
    fun <T> runOrDefault(defaultValue: T, block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            Log.e("Galvenor", "SDK error", e)
            defaultValue
        }

    fun run(block: () -> Any?) {
        runOrDefault<Any?>(Unit, block)
    }
}
