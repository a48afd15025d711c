/*
 * Writes debug messages to Android's log under one fixed tag.
 */
package app.log

import android.util.Log

object DebugLog {
    @JvmStatic
    fun logDebug(message: String) {
        Log.d("FlappyBird", message)
    }
}
