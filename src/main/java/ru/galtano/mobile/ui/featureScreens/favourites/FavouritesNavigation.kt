/*
 * Defines the events FavouritesFragment.handleEffect acts on, each carrying what its target needs:
 * the snackbar text or the preorder or reservation-map arguments.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class FavouritesNavigation {
    data class ShowErrorSnackbar(val message: String) : FavouritesNavigation()
    object OpenBasket : FavouritesNavigation()
    object NavigateBack : FavouritesNavigation()
    class NavigatePreorder(val args: PreorderArgs) : FavouritesNavigation()
    data class NavigateReservations(val args: ReservationMapArgs) : FavouritesNavigation()
}
