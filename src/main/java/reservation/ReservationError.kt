package reservation

/** Why a reservation failed; ReservationErrorContent picks its title, text and button from it. */
sealed class ReservationError {
    object Network : ReservationError()
    object Server : ReservationError()
    object Timeout : ReservationError()
    /** The product can no longer be reserved in this shop. */
    object Unavailable : ReservationError()
}
