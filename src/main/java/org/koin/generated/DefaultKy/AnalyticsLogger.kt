/*
 * Logs each message through LogUtils.logInfo under the SID_ANALYTIC_LOGGER tag, falling back to
 * Android's Log.e with that tag if the call throws.
 */
package org.koin.generated.DefaultKy

import android.util.Log

object AnalyticsLogger : MessageLogger {
    override fun log(message: String) {
        try {
            LogUtils.logInfo(
                "SID_ANALYTIC_LOGGER",
                message
            )
        } catch (e: Exception) {
            Log.e("SID_ANALYTIC_LOGGER", message)
        }
    }
}
