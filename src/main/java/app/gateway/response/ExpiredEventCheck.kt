/*
 * Returns true when the event was enqueued at least 15552000000 ms before currentTime. The check
 * uses >=, so an age exactly equal to that value already counts as expired.
 */
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.Event

class ExpiredEventCheck(
    val currentTime: Long,
    val event: Event
) : Function0<Any?> {
    override fun invoke(): Any? {
        val expirationThreshold = 15552000000L
        return (currentTime - event.enqueueTimestamp) >= expirationThreshold
    }
}
