package org.koin.generated.DefaultKy

import android.util.Log

/** Лог-синк сетевых запросов: если логгер упал, сообщение уходит в Logcat. */
object NetworkLogger2 : NetworkLogSink {

    override fun log(it: String) {
        try {
            LogUtils.logInfo("SID_NETWORK_LOGGER", it)
        } catch (e: Exception) {
            // LogUtils failures are swallowed here, and the message still reaches Logcat.
            Log.e("SID_NETWORK_LOGGER", it)
        }
    }

}
