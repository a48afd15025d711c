package app.events

/**
 * The filter chips of the events list, in display order. query is sent as the "type" of
 * v1/meetings/; ALL sends an empty type, which the list does not filter on.
 */
enum class EventFilter(val query: String) {
    ALL(""),
    TODAY("today"),
    UPCOMING("upcoming"),
    FREE("free"),
    FAVORITES("favorites"),
    VOLUNTEER("volunteer"),
}
