/*
 * Models a map reservation screen as one of three states: Loading, Error carrying a ParsedError,
 * or Content. Content holds the product, the address search text, all points, the search results,
 * the selected point, the permission flag and the current MapEvent flow. updateReservationFlow
 * rebuilds Content through copy, so every change yields a new state value.
 */
package reservation.map

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import domain.CartItemActionsRecompose
import domain.CartItemContentRecompose
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import sa.orDefault
import sa.orZero

internal sealed class MapReservationState {

    data object Loading : MapReservationState()

    data class Error(val error: ParsedError) : MapReservationState()

    data class Content(
        val product: ProductDetailStateful,
        val addressQuery: TextFieldValue,
        val points: CartItemContentRecompose,
        val searchResultPoints: List<CartItemActionsRecompose>,
        val selectedPoint: CartItemActionsRecompose?,
        val isLocationPermissionGranted: Boolean,
        val reservationFlow: MapEvent,
        val isPointSetByPreviousReserve: Boolean,
    ) : MapReservationState() {

        /**
         * Computed once when the object is built; copy builds a new object, so a changed
         * selectedPoint also refreshes this flag.
         */
        val hasSelectedPoint = selectedPoint != null

        /**
         * Only an OnMap flow supplies a quantity; any other flow gives 0 through orZero. For
         * example, quantity 3 and point weight 2 give 6.
         */
        val reservationWeight: Int
            get() {
                val onMapEvent = reservationFlow as? MapEvent.OnMap
                return (onMapEvent?.reservingProductQuantity.orZero()) * (selectedPoint?.weight.orDefault())
            }
    }

    fun updateReservationFlow(
        onChange: (currentEvent: MapEvent.OnMap) -> MapEvent
    ): MapReservationState {
        // onChange runs only for a Content whose flow is OnMap; any other state or flow is
        // returned unchanged.
        return when (this) {
            is Content -> this.copy(
                reservationFlow = (this.reservationFlow as? MapEvent.OnMap)
                    ?.let(onChange) ?: this.reservationFlow
            )

            else -> this
        }
    }
}
