// Stand-in for the Galvenor push and in-app messaging SDK's Event: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

import java.util.UUID

/** One event in the SDK's queue (table `galvenor_events` of GalvenorDatabase); [body] is its JSON payload. */
data class Event(
    val id: Long = 0L,
    val transactionId: String = UUID.randomUUID().toString(),
    val enqueueTimestamp: Long = System.currentTimeMillis(),
    val eventType: EventType,
    val body: String?,
) {
    constructor(type: EventType, payload: String?) : this(eventType = type, body = payload)
}
