/*
 * Each call starts a new thread named "Timer thread" and returns a RunnableHandler bound to that
 * thread's looper.
 */
package org.koin.generated.DefaultKy

import android.os.HandlerThread
import android.os.Looper

internal object TimerLooperFactory : () -> RunnableHandler {
  public override operator fun invoke(): RunnableHandler {
    val thread: HandlerThread = HandlerThread("Timer thread")
    thread.start()
    val looper: Looper = thread.getLooper()
    return RunnableHandler(looper)
  }
}
