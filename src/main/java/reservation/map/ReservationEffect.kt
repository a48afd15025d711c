/*
 * One-off effects for the reservation map screen: navigating, showing the user's location, zooming
 * to a point, and expanding or collapsing the bottom sheet, each carrying only the data that
 * action needs.
 */
package reservation.map

import com.yandex.mapkit.geometry.Point
import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs

sealed class ReservationEffect {
    data class NavigateToReservationSuccessScreen(
        val reservationId: String,
        val productImageUrl: String,
        val quantity: Int
    ) : ReservationEffect()

    data class NavigateToReservation(val args: ReservationArgs) : ReservationEffect()
    data object NavigateToAuth : ReservationEffect()
    data object ShowUserLocation : ReservationEffect()
    data class ZoomToPoint(val point: Point) : ReservationEffect()
    data class ChangeBottomSheetState(val isExpanded: Boolean): ReservationEffect()
}
