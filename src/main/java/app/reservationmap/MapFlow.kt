/*
 * Models the two ways of reaching the reservation map. Both carry points, addresses and a product.
 * Only the map variant also holds the user and any earlier completed reservations, and
 * getSuitableReservation picks one of those.
 */
package app.reservationmap

import app.group.ReservedOrderDomain
import ru.galtano.mobile.domain.filters.model.CityFilterValue as ActualPoint
import app.state4.MapPoints as Point
import reservation.edit.AuthState
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

sealed class MapFlow {
    abstract val points: Point
    abstract val address: List<AddressDomain>
    abstract val product: ProductDetailStateful

    data class OnMapFlow(
        override val points: Point,
        override val address: List<AddressDomain>,
        override val product: ProductDetailStateful,
        val user: AuthState,
        val reservations: List<SuitableCompletedReservation>?
    ) : MapFlow()

    data class OnNextScreenFlow(
        override val points: Point,
        override val address: List<AddressDomain>,
        override val product: ProductDetailStateful,
    ) : MapFlow()

    /**
     * Pairs a point with an earlier completed reserve order.
     */
    data class SuitableCompletedReservation(
        val actualPoint: ActualPoint,
        val previousCompletedReserve: ReservedOrderDomain
    )

    fun getSuitableReservation(): SuitableCompletedReservation? {
        return when (this) {
            is OnMapFlow -> {
                // Takes the first entry only; a null or empty list gives null, and the next-screen
                // variant always gives null.
                reservations?.firstOrNull()
            }

            is OnNextScreenFlow -> {
                null
            }
        }
    }
}
