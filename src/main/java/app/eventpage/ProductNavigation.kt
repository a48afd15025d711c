/*
 * Sealed set of navigation targets for the product page; product detail takes an Int id while the
 * product link takes a String productId.
 */
package app.eventpage

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class ProductNavigation {
    data class NavigateToProductDetail(
        val id: Int,
    ) : ProductNavigation()

    data object NavBack : ProductNavigation()

    data object NavigateToBasket : ProductNavigation()

    /**
     * Plain class rather than data class, so two instances are equal only by reference.
     */
    class NavigateToReservationMap(
        val args: ReservationMapArgs,
    ) : ProductNavigation()

    data object NavigateToAuth : ProductNavigation()

    data class NavigateToPreorder(
        val args: PreorderArgs,
    ) : ProductNavigation()

    class NavigateToProductLink(
        val productId: String
    ) : ProductNavigation()
}
