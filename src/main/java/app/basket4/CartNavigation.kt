/*
 * Lists the cart's navigation and message targets as a closed set of subclasses, so a `when` over
 * `CartNavigation` can be exhaustive; each case carries only the data its target needs.
 */
package app.basket4

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import app.basket2.BasketDeletedProduct

sealed class CartNavigation {

    data class NavByLink(val link: String) : CartNavigation()
    data object GoToCatalog : CartNavigation()
    data object GoToAuth : CartNavigation()

    data class ShowErrorSnackbar(val message: String) : CartNavigation()
    data class ShowDeletedProduct(val deletedProduct: BasketDeletedProduct) : CartNavigation()
    /**
     * This takes only a numeric product id, while `NavToProductScreen` below carries a full
     * `ProductScreenArgs` object.
     */
    data class GoToProductCard(val productId: Int) : CartNavigation()

    data class NavigateReservations(val args: ReservationMapArgs) : CartNavigation()
    data class NavigateToPreorder(val args: PreorderArgs) : CartNavigation()
    data class NavToProductScreen(val args: ProductScreenArgs) : CartNavigation()
    data object GoToCheckOut : CartNavigation()
}
