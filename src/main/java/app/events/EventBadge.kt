package app.events

/** The badge over an event card (EventDomain.badge). */
enum class EventBadge {
    PAST,
    DATE_POSTPONED,
}
