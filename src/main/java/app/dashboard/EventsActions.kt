/*
 * Bundles the events section's callbacks, each defaulting to a no-op so callers override only what
 * they need.
 */
package app.dashboard

import app.events.EventDomain

/**
 * onEventClick takes the event first, while onEventVisible takes the index first.
 */
data class EventsActions(
    val onEventClick: (EventDomain, index: Int) -> Unit = { _, _ -> },
    val onAllEventsClick: () -> Unit = {},
    val onEventVisible: (index: Int, EventDomain) -> Unit = { _, _ -> },
)
