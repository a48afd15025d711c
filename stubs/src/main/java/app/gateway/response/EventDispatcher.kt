// Stand-in for the Galvenor push and in-app messaging SDK's EventDispatcher: the SDK part is not in this program.
package app.gateway.response

import android.content.Context
import app.safety.SafeRunner
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.Event
import com.google.gson.Gson

/**
 * Puts the SDK's events in its queue (EventQueueStorage) and sends the queue. The Galvenor service is not
 * rebuilt: sending records each event in Galvenor.sent and takes it off the queue.
 */
object EventDispatcher {
    /** Writes event payloads as JSON for Event.body. */
    val gson = Gson()

    fun sendEvent(context: Context, event: Event) {
        SafeRunner.runOrDefault(Unit, EventTask(event, 0, context))
    }

    fun startSending() {
        for (event in SafeRunner.runOrDefault(emptyList<Event>(), AllEventsLoader()) as List<*>) {
            event as Event
            Galvenor.record(event.eventType.operation, event.body)
            EventDeleter(event, 0).invoke()
        }
    }
}
