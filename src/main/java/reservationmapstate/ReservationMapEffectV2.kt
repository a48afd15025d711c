package reservationmapstate

import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs

/** The single events of the reservation map screen (ReservationMapFragmentV2 handles them). */
sealed class ReservationMapEffectV2 {
    /** A guest asked to reserve: sign in first. */
    data object RequireAuth : ReservationMapEffectV2()

    /** A shop was chosen: open the reservation form with [args]. */
    class ReservationReady(val args: ReservationArgs) : ReservationMapEffectV2()

    /** Leave the map. */
    data object NavigateUp : ReservationMapEffectV2()
}
