/*
 * Sends an install event whose payload is the InstallData serialized with the dispatcher's Gson
 * instance, then calls EventDispatcher.startSending. The flag chooses between the two install
 * event types.
 */
package app.gateway.response

import android.content.Context

import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.InstallData

class SendTypeBOrCEventAction(
    private val sendTypeB: Boolean,
    private val context: Context,
    private val payload: InstallData,
) : () -> Unit {

    override fun invoke() {
        // true gives AppInstalled and false gives AppInstalledWithoutCustomer, and nothing else
        // decides the type.
        val eventType = if (sendTypeB) EventType.AppInstalled else EventType.AppInstalledWithoutCustomer
        EventDispatcher.sendEvent(
            context,
            Event(
                type = eventType,
                payload = EventDispatcher.gson.toJson(payload)
            )
        )
        EventDispatcher.startSending()
    }
}
