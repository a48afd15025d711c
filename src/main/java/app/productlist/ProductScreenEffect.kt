/*
 * One-off screen effects, each a navigation or message request. Objects carry no data, and data
 * classes carry the id, text or arguments the target needs.
 */
package app.productlist

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class ProductScreenEffect {
    object Back : ProductScreenEffect()

    object Search : ProductScreenEffect()

    /**
     * Unlike the other navigations with a payload, filters take a plain string id rather than an
     * args object.
     */
    data class NavOnFilters(val requesterId: String) : ProductScreenEffect()

    data class ErrorMessage(
        val message: String
    ) : ProductScreenEffect()

    object OpenCart : ProductScreenEffect()

    object OpenAuth : ProductScreenEffect()

    data class NavProductCard(
        val productId: Int
    ) : ProductScreenEffect()

    data class NavigateToPreorder(
        val args: PreorderArgs
    ) : ProductScreenEffect()

    data class NavigateReservations(
        val args: ReservationMapArgs
    ) : ProductScreenEffect()
}
