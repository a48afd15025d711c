/*
 * Closed set of navigation requests a product screen can emit. Consumers match on the subtype and
 * read its arguments, while the cases without arguments are singleton objects.
 */
package app.productscreen.state

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class ProductNavigationEvent {

    class NavigateToReservationMap(val args: ReservationMapArgs) : ProductNavigationEvent()

    data object NavigateToAuth : ProductNavigationEvent()

    data object NavigateToBasket :  ProductNavigationEvent()

    class NavigateToRequestor(val requestorId: String) : ProductNavigationEvent()

    class NavigateToPreorder(val args: PreorderArgs?) : ProductNavigationEvent()

    class NavigateToShelf(
        val shelfId: Int,
        val position: Int,
        val shelfName: String
    ) : ProductNavigationEvent()

    class NavigateToBrand(val brandId: String?) : ProductNavigationEvent()
}
