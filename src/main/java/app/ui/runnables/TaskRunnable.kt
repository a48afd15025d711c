/*
 * Runs one of five UI callbacks chosen by kind, casting target to the type that kind needs. Kind 0
 * settles a side sheet and kind 1 refreshes an icon button. Kind 2 dispatches a pending hover exit
 * event, and kind 3 focuses a view and posts a follow-up. Any other kind logs a warning for a slow
 * messaging intent and completes it.
 */
package app.ui.runnables

import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import com.google.android.material.internal.m_2
import com.google.android.material.sidesheet.SideSheetBehavior
import icons.IconButtonContent
import messaging.NavigationLogger

class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Keeps settling the side sheet until the drag helper is done.
                val tracker = target as SideSheetBehavior.c_2
                tracker.b = false
                val behavior = tracker.`this$0`
                val helper = behavior.i
                if (helper != null && helper.h()) {
                    tracker.a(tracker.a)
                    return
                }
                if (behavior.h == 2) {
                    behavior.x(tracker.a)
                }
            }

            1 -> {
                (target as IconButtonContent).refresh()
            }

            2 -> {
                val androidComposeView = target as AndroidComposeView
                androidComposeView.b1 = false
                val motionEvent = androidComposeView.T0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored event means the hover
                // state is inconsistent, so the code throws instead of dispatching it.
                if (motionEvent.getActionMasked() != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.e0(motionEvent)
            }

            3 -> {
                val view = target as View
                view.requestFocus()
                // The posted runnable runs later from the view's message queue, after focus has
                // been requested.
                view.post(m_2(view, 0))
            }

            else -> {
                val notificationButtonState = target as NavigationLogger.NotificationButtonStateDefault
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " +
                            notificationButtonState.intent.action + " finishing."
                )
                // Completing with null lets whatever waits on completion continue after the
                // warning.
                notificationButtonState.completion.complete(null)
            }
        }
    }
}
