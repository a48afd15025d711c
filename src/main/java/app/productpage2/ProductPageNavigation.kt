/*
 * Navigation targets from the product page. Basket and auth are singleton objects. The other
 * targets are plain classes holding one argument, so two instances compare by reference, not by
 * contents.
 */
package app.productpage2

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class ProductPageNavigation {
    data object NavigateToBasket : ProductPageNavigation()

    data object NavigateToAuth : ProductPageNavigation()

    class NavigateToPreorder(val args: PreorderArgs) : ProductPageNavigation()

    class NavigateToCatalogItem(val productCode: Int) : ProductPageNavigation()

    class NavigateToLink(val link: String) : ProductPageNavigation()

    class NavigateToReservationMap(val args: ReservationMapArgs) : ProductPageNavigation()
}
