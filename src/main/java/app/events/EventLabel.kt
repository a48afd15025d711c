package app.events

/** The labels of an event card (EventDomain.labels): a postponed date, then where it takes place. */
enum class EventLabel {
    DATE_POSTPONED,
    IN_SHOP_AND_ONLINE,
    IN_SHOP,
    ONLINE,
}
