package app.group

/**
 * Status filter of the reservations list; [value] goes to getReservationsList as the `status` query
 * (comma-separated server statuses, blank = every status). Declaration order is the chip order.
 */
enum class ReservationFilterType(val value: String) {
    ALL(""),
    ACTIVE("new,delivered"),
    COMPLETED("completed"),
}
