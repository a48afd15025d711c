/*
 * Runs one of four zero-argument jobs, chosen by kind, each casting target and context to the
 * types it needs. Kind 0 inserts an Event into the queue database and logs either success or a
 * RuntimeException. It then runs OneTimeEventWorkTask with the Context through SafeRunner and
 * returns Unit, whether or not the insert worked. Kind 1 launches a sheet update and kind 2
 * forwards a MotionEvent to a View. Any other kind serializes a map to JSON using the
 * MigrationManager's Gson.
 */
package app.gateway.response

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.material3.SheetState
import app.notifications.OneTimeEventWorkTask
import app.notifications.ONE_TIME_EVENT
import cloud.galvenor.mobile_sdk.models.Event
import app.safety.SafeRunner
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.utils.MigrationManager
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventTask(
    val target: Any?,
    val kind: Int,
    val context: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                try {
                    val event = target as Event
                    // Unlike the loader and the deleter, this insert does not lock
                    // EventQueueStorage.
                    if (EventQueueStorage.database == null) {
                        throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
                    }
                    EventQueueStorage.database!!.eventsDao().insert(event)
                    GalvenorLogger.d(
                        EventQueueStorage,
                        "Event ${event.eventType.operation} was added to queue"
                    )
                } catch (e: RuntimeException) {
                    // The error message includes the event body.
                    GalvenorLogger.e(
                        EventQueueStorage,
                        "Error writing object to the database: ${(target as Event).body}",
                        e
                    )
                }
                val toSerialize = ONE_TIME_EVENT
                val gson = context as Context
                val serializedValue = SafeRunner
                val task = OneTimeEventWorkTask(gson)
                val retainedValue = Unit
                // The work task runs even after a failed insert, because the catch above does not
                // return.
                serializedValue.runOrDefault(retainedValue, task)
                return retainedValue
            }
            // Launches a stateUpdateBlock for the sheet state in the given scope and reports true
            // without waiting.
            1 -> {
                (target as CoroutineScope).launch(
                    block = stateUpdateBlock(context as SheetState)
                )
                return true
            }
            2 -> {
                val androidView = target as View
                // Returns whether the view handled the motion event.
                return androidView.dispatchGenericMotionEvent(context as MotionEvent)
            }
            else -> {
                // The TypeToken gives Gson LinkedHashMap<String, String> as the declared type to
                // serialize with.
                return (target as MigrationManager).gson.toJson(
                    context as LinkedHashMap<*, *>,
                    object : TypeToken<LinkedHashMap<String, String>>() {}.type
                )
            }
        }
    }
}
