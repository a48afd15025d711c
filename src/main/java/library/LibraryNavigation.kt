/*
 * Navigation targets the library screen can emit: back, home, the reservation map, a preorder, or
 * a product card by product id, plus an error snackbar showing a message.
 */
package library

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class LibraryNavigation {
    object NavigateBack : LibraryNavigation()
    object NavigateHome : LibraryNavigation()
    data class NavigateReservations(val args: ReservationMapArgs) : LibraryNavigation()
    data class NavigateToPreorder(val args: PreorderArgs) : LibraryNavigation()
    data class NavProductCard(val productId: Int) : LibraryNavigation()
    data class ShowErrorSnackbar(val message: String) : LibraryNavigation()
}
