/*
 * Each branch casts target and argument to the types it needs, so a mismatched pair throws
 * ClassCastException when run. Type 0 hands a camera callback to the preview, type 2 tells
 * listeners the tracker's state, and every value other than 0, 1 and 2 reports a trace record.
 */
package tasks

import com.google.firebase.perf.metrics.AppStartTrace
import io.appmetrica.analytics.impl.Dg_2
import io.appmetrica.analytics.impl.sg_2
import io.appmetrica.analytics.impl.tg_2
import listeners.StateListener
import perf.AppProcessState
import perf.TraceRecord
import scanner.CameraSession
import trackers.StateTracker

// Runs one of several small actions, selected by [type], on [target] and [argument].
class ActionRunnable(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val cameraHolder = target as CameraHolder
                val cameraCallback = argument as CameraSession.CameraCallback
                val cameraManager = cameraHolder.cameraManager
                val camera = cameraManager.camera
                // Without a camera that is previewing, the callback is dropped silently. The
                // single shared oneShotCallback gets its callback replaced, so the latest request
                // wins.
                if (camera != null && cameraManager.previewing) {
                    val oneShotPreviewCallback = cameraManager.oneShotCallback
                    oneShotPreviewCallback.callback = cameraCallback
                    camera.setOneShotPreviewCallback(oneShotPreviewCallback)
                }
            }
            1 -> sg_2.a(target as tg_2, argument as Dg_2)
            2 -> {
                val listeners = target as List<StateListener>
                val tracker = argument as StateTracker
                for (listener in listeners) {
                    // currentState is read afresh for each listener.
                    listener.onStateChanged(tracker.currentState)
                }
            }
            else -> {
                val startTrace = target as AppStartTrace
                val builder = argument as TraceRecord.Builder
                startTrace.b.c(builder.j() as TraceRecord, AppProcessState.FOREGROUND_BACKGROUND)
            }
        }
    }
}
