/*
 * Runs the Runnable registered in runnables under a message's what code, on the handler's looper.
 * Messages with no registered code fall through to default Handler handling.
 */
package org.koin.generated.DefaultKy

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class RunnableHandler(looper: Looper) : Handler(looper), SdkSettings {

    val runnables = mutableMapOf<Int, Runnable>()

    override fun handleMessage(msg: Message) {
        if (runnables.containsKey(msg.what)) {
            runnables[msg.what]?.run()
        } else {
            super.handleMessage(msg)
        }
    }
}
