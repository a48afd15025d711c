/*
 * Serializes the payload into an Event of type a_2 and hands it to EventDispatcher.sendEvent. Only
 * after that does it call startSending, so the event is given before sending starts.
 */
package app.gateway.response

import android.content.Context

import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.r_2

class SendTypeAEventAction(
    private val context: Context,
    private val payload: r_2,
) : () -> Unit {

    override fun invoke() {
        EventDispatcher.sendEvent(
            context,
            Event(
                type = EventType.a_2,
                payload = EventDispatcher.serializer.serialize(payload)
            )
        )
        EventDispatcher.startSending(EventDispatcher)
    }
}
