/*
 * Runs one of four unrelated jobs chosen by kind, each reading target and context as a different
 * type. Kind 0 inserts an Event into the queue, logs the result and then passes a
 * OneTimeEventWorkTask built from the Context to f_2.a.b. Kind 1 launches a StateUpdateBlock in a
 * TaskScope. Kind 2 forwards a MotionEvent to AndroidComposeView.J. Any other kind passes a
 * LinkedHashMap and a typed JSON type token to g_2.a(...).l.
 */
package app.gateway.response

import android.content.Context
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import app.notifications.OneTimeEventWorkTask
import app.notifications.WorkTags
import app.theme.colors.MutableStateHolder
import app.theme.colors.StateUpdateBlock
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.utils.`MigrationManager$version2140$1$run$newMapString$1$invoke$$inlined$toJsonTyped$1`
import cloud.galvenor.mobile_sdk.utils.f_2
import cloud.galvenor.mobile_sdk.utils.g_2
import logging.AppLogger
import tasks.TaskLauncher
import tasks.TaskScope

class EventTask(
    val target: Any?,
    val kind: Int,
    val context: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Unlike EventDeleter, this insert does not take the EventQueueStorage lock.
                try {
                    val event = target as Event
                    if (EventQueueStorage.database == null) {
                        throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
                    }
                    EventQueueStorage.database!!.r().c(event)
                    AppLogger.debug(
                        EventQueueStorage,
                        "Event ${event.eventType.operation} was added to queue"
                    )
                } catch (e: RuntimeException) {
                    // A failed insert is only logged, with the event body, and the work task below
                    // is still handed off.
                    AppLogger.error(
                        EventQueueStorage,
                        "Error writing object to the database: ${(target as Event).body}",
                        e
                    )
                }
                // toSerialize is not used after this line; only the Context cast matters for
                // building the work task.
                val toSerialize = WorkTags.tag
                val gson = context as Context
                val serializedValue = f_2.a
                val task = OneTimeEventWorkTask(gson)
                val retainedValue = Unit
                serializedValue.b(retainedValue, task)
                return retainedValue
            }
            // Always returns true once the launch call returns; the block is given the
            // MutableStateHolder from context.
            1 -> {
                TaskLauncher.start(
                    target as TaskScope,
                    null,
                    null,
                    StateUpdateBlock(context as MutableStateHolder, null),
                    3
                )
                return true
            }
            2 -> {
                // target must be the view and context the MotionEvent, or a cast throws before J
                // is called.
                val androidView = target as AndroidComposeView
                return AndroidComposeView.J(context as MotionEvent, androidView)
            }
            else -> {
                return g_2.a(target as g_2).l(
                    context as LinkedHashMap<*, *>,
                    `MigrationManager$version2140$1$run$newMapString$1$invoke$$inlined$toJsonTyped$1`().type
                )
            }
        }
    }
}
