/*
 * Describes the outcome of one event-list request: loading, empty, a parsed error, or content.
 */
package app.events3

import app.errors.ParsedError
import app.events.EventDomain

sealed class EventListRequestState {
    data object Loading : EventListRequestState()

    data object Empty : EventListRequestState()

    data class Error(
        val error: ParsedError
    ) : EventListRequestState()

    /**
     * isLoading lets content keep its events and a loading flag together.
     */
    data class Content(
        val isLoading: Boolean,
        val events: List<EventDomain>
    ) : EventListRequestState()
}
