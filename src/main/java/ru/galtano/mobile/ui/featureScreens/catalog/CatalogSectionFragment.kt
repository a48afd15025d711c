/*
 * Turns each NavigationEvent from the catalog section screen into a UI action: popping the back
 * stack, opening a destination, switching to the basket tab, or showing an error snackbar.
 * Argument-carrying events pass their values into generated direction objects, while argument-free
 * ones navigate by a bare resource id.
 */
package ru.galtano.mobile.ui.featureScreens.catalog

import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import app.di.CatalogDestination
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ProductListNavAction
import app.di.ReservationsAction
import app.category2.NavigationEvent
import productcard.productCardDirections
import ru.galtano.mobile.R
import app.snackbar.SnackbarType
import bottomnav.BasketDestination

/**
 * Hilt needs this annotation to inject dependencies into this fragment.
 */
@AndroidEntryPoint
class CatalogSectionFragment : HomeCatalogFragment<CatalogSectionViewModel>() {

    /**
     * This when must cover every NavigationEvent, so adding an event type breaks compilation until
     * it is handled here.
     */
    override fun handleEffect(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavBack -> {
                // If the back stack has nothing to pop, popBackStack returns false and the screen
                // stays as it is.
                findNavController().popBackStack()
            }

            is NavigationEvent.NavProductCard -> {
                this.navigateTo(productCardDirections(event.productId))
            }

            is NavigationEvent.NavigateToBasket -> {
                // This is the only case that uses navigateToTab instead of navigateTo.
                this.navigateToTab(BasketDestination.basket)
            }

            is NavigationEvent.ErrorMessage -> {
                // Shows the event's own text with the ERROR snackbar style and does not navigate.
                errorMsg(event.message, SnackbarType.ERROR)
            }

            is NavigationEvent.NavOnCategory -> {
                navigateTo(CatalogDestination(event.categoryId))
            }

            is NavigationEvent.NavOnFilters -> {
                val destination = FiltersNavAction(event.requesterId)
                navigateTo(destination)
            }

            is NavigationEvent.NavSearch -> {
                // ActionOnlyNavDirections carries only the destination id with no arguments, as
                // the search, auth and notifications cases need.
                navigateTo(ActionOnlyNavDirections(R.id.search2Fragment))
            }

            is NavigationEvent.NavAuth -> {
                val action = ActionOnlyNavDirections(R.id.authFragment)
                navigateTo(action)
            }

            is NavigationEvent.NavigateToPreorder -> {
                val action = PreorderAction(event.args)
                navigateTo(action)
            }

            is NavigationEvent.NavigateReservations ->{
                val action = ReservationsAction(event.args)
                navigateTo(action)
            }

            is NavigationEvent.NavToProductScreen -> {
                val action = ProductListNavAction(event.args)
                navigateTo(action)
            }

            is NavigationEvent.NavToCyteRen -> {
                // NavToCyteRen uses a global action id, not a fragment id like the search and auth
                // cases.
                navigateTo(ActionOnlyNavDirections(R.id.action_global_notifications))
            }
        }
    }
}
