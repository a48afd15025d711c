/*
 * Results of loading events: success pairs the filter with its events, failure carries a parsed
 * error, and LoadingEvents names the filter being loaded.
 */
package app.events3

import app.errors.ParsedError
import app.events.EventDomain
import app.events.EventFilter

sealed class EventsLoadResult {
    data class EventsLoadSuccess(
        val filter: EventFilter,
        val events: List<EventDomain>
    ) : EventsLoadResult()

    data class EventsLoadFailed(
        val error: ParsedError
    ) : EventsLoadResult()

    data class LoadingEvents(
        val filter: EventFilter
    ) : EventsLoadResult()
}
