/*
 * Type 0 posts the preview request onto the camera holder's handler only while the camera is open.
 * Any type other than 0 or 1 runs a Callable and records its outcome in the completion's owner.
 */
package tasks

import android.util.Log
import androidx.fragment.app.U_2
import scanner.CameraSession
import work.CallableRunner
import java.util.concurrent.Callable

// Runs one of several small actions, selected by [type], on [target] and [argument].
class DispatchRunnable(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val cameraHolder = target as CameraHolder
                val cameraCallback = argument as CameraSession.CameraCallback
                if (cameraHolder.isOpen) {
                    // ActionRunnable checks again on that thread, since the camera may stop
                    // previewing before the post runs.
                    cameraHolder.handler.post(ActionRunnable(cameraHolder, 0, cameraCallback))
                } else {
                    Log.d("g", "Camera is closed, not requesting preview")
                }
            }
            1 -> {
                val controller: U_2 = target as androidx.fragment.app.c_2
                controller.a(argument as U_2.c_2)
            }
            else -> {
                val callable = target as Callable<*>
                val result = (argument as CallableRunner.Completion).owner
                // Only Exception is caught and passed to setException; other Throwables leave run
                // without setting a result.
                try {
                    result.set(callable.call())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }
        }
    }
}
