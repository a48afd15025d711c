package threading

import android.os.Looper

/**
 * Returns `true` if the current thread is not the main thread.
 */
val IsNotMainThread: () -> Boolean = {
    !Looper.getMainLooper().isCurrentThread
}
