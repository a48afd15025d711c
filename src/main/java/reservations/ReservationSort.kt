package reservations

/**
 * Sort order of the reservations list; [value] goes to getReservationsList as the `sort` query.
 */
enum class ReservationSort(val value: String) {
    LATEST("-createdAt"),
}
