/*
 * Top-level state of the event list screen. Only Content carries the chosen filter, with the
 * request's own state nested beside it.
 */
package app.events3

import app.errors.ParsedError
import app.events.EventFilter

sealed class EventListState {
    data object Loading : EventListState()

    data class Error(
        val error: ParsedError
    ) : EventListState()

    data class Content(
        val filter: EventFilter,
        val eventListRequestState: EventListRequestState
    ) : EventListState()

    data object Empty : EventListState()
}
