/*
 * Describes the two map-flow outcomes: moving to the next screen, or staying on the map with the
 * bottom-sheet state that goes with it.
 */
package reservation.map

import reservation.edit.AuthState
import reservation.edit.ReceiverEditState
import reservation.shop.ShopActionType

sealed class MapEvent {
    data object OnNextScreen: MapEvent()
    /**
     * Its defaults describe an idle sheet reserving one item, with both steppers enabled, an
     * unauthorized receiver, no edit in progress and no reservation error.
     */
    data class OnMap(
        val isBottomSheetLoading: Boolean = false,
        val reservingProductQuantity: Int = 1,
        val isPlusEnabled: Boolean = true,
        val isMinusEnabled: Boolean = true,
        val receiver: AuthState = AuthState.Unauthorized,
        val receiverEditionState: ReceiverEditState = ReceiverEditState.NotInProgress,
        val reservationError: ShopActionType? = null,
    ) : MapEvent()
}
