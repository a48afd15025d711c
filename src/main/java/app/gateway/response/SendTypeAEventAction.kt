/*
 * Serializes the UpdateData to JSON with the dispatcher's Gson instance and passes it to
 * EventDispatcher.sendEvent as an AppInfoUpdated event. It then calls startSending, after the
 * event has been handed over.
 */
package app.gateway.response

import android.content.Context

import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.UpdateData

class SendTypeAEventAction(
    private val context: Context,
    private val payload: UpdateData,
) : () -> Unit {

    override fun invoke() {
        EventDispatcher.sendEvent(
            context,
            Event(
                type = EventType.AppInfoUpdated,
                payload = EventDispatcher.gson.toJson(payload)
            )
        )
        EventDispatcher.startSending()
    }
}
