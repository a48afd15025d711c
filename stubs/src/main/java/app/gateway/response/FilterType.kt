// Stand-in for the Galvenor push and in-app messaging SDK's FilterType: the SDK part is not in this program.
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.Event

/**
 * The order EventQueueCleaner gives the queued events before the cap: oldest first, by the time each was put in
 * the queue.
 */
class FilterType : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as Event).enqueueTimestamp, (b as Event).enqueueTimestamp)
}
