// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorLogger: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.logger

import android.util.Log

/** The Galvenor SDK's log: lines go to logcat under the "Galvenor" tag, led by the class that wrote them. */
object GalvenorLogger {
    private const val TAG = "Galvenor"

    fun d(parent: Any, message: String) {
        Log.d(TAG, "${parent.javaClass.simpleName}: $message")
    }

    fun i(parent: Any, message: String) {
        Log.i(TAG, "${parent.javaClass.simpleName}: $message")
    }

    fun e(parent: Any, message: String, exception: Throwable? = null) {
        Log.e(TAG, "${parent.javaClass.simpleName}: $message", exception)
    }
}

fun Any.logI(message: String) = GalvenorLogger.i(this, message)
