/*
 * Network log sink that forwards each message to LogUtils at info level and falls back to Log.e if
 * that call throws.
 */
package org.koin.generated.DefaultKy

import android.util.Log

object NetworkLogger : NetworkLogSink {
    override fun log(message: String) {
        try {
            LogUtils.logInfo(LOG_TAG, message)
        } catch (ex: Exception) {
            Log.e(LOG_TAG, message)
        }
    }

    private const val LOG_TAG = "SID_NETWORK_LOGGER"
}
