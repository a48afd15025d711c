/*
 * Lists the one-off destinations and messages the category screen can emit, as a sealed hierarchy:
 * data objects for targets without arguments, and data classes that carry an id, a requester
 * string or a typed argument bundle.
 */
package app.category2

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class NavigationEvent {
    data object NavBack : NavigationEvent()
    data class NavOnCategory(val categoryId: Int) : NavigationEvent()
    data class NavProductCard(val productId: Int) : NavigationEvent()
    data class NavOnFilters(val requesterId: String) : NavigationEvent()
    data object NavAuth: NavigationEvent()
    data object NavSearch: NavigationEvent()
    data object NavToCyteRen: NavigationEvent()
    data class NavToProductScreen(val args: ProductScreenArgs): NavigationEvent()
    /**
     * This carries a message string rather than a destination, so not every event leads to a
     * screen.
     */
    data class ErrorMessage(val message: String): NavigationEvent()
    data object NavigateToBasket: NavigationEvent()
    data class NavigateReservations(
        val args: ReservationMapArgs
    ): NavigationEvent()
    data class NavigateToPreorder(val args: PreorderArgs): NavigationEvent()
}
