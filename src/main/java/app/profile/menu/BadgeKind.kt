package app.profile.menu

/**
 * Rows of the profile menu that can carry a count badge. ProfileState.countFor matches them by
 * ordinal (0 orders, 1 reservations, 5 certificate orders), so the order of the entries matters.
 * Entries 2 to 4 are named after the remaining profile menu callbacks (ProfileActions); the code
 * gives them no count.
 */
enum class BadgeKind {
    ORDERS,
    RESERVATION,
    SHOPS_AND_PICKUP,
    VIEWED_PRODUCTS,
    PROMOS,
    ORDERS_CERTIFICATE,
    BOOKWATCH,
}
