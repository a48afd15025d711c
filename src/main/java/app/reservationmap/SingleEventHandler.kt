/*
 * Applies a one-time effect to the fragment, choosing one of two resource manager calls by whether
 * the sheet is expanded.
 */
package app.reservationmap

import reservation.map.ReservationEffect
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment

class SingleEventHandler(
    private val event: ReservationEffect,
    private val fragment: ReservationMapFragment,
) {

    /**
     * Only ChangeBottomSheetState is handled; any other effect throws ClassCastException, and a
     * null resourceManager makes the call do nothing.
     */
    suspend fun handle() = with(event as ReservationEffect.ChangeBottomSheetState) {
        if (isExpanded) {
            fragment.resourceManager?.b()
        } else {
            fragment.resourceManager?.f()
        }
    }
}
