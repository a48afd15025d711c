package reservationmapstate

/** The single events of the reservation map view model; it posts none of its own. */
sealed class ReservationMapEffectV2
