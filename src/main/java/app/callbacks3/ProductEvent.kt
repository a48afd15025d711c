/*
 * Models the product events as a sealed hierarchy, each case carrying the product id or other data
 * its receiver needs. Because the set of subclasses is closed, a `when` over ProductEvent can be
 * exhaustive without an else branch.
 */
package app.callbacks3

import app.errors.ParsedError
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class ProductEvent {

    data class ErrorEvent(
        val productId: String,
        val error: ParsedError,
    ) : ProductEvent()

    data class BasketItemsUpdate(
        val products: Map<String, LocalProductState>,
    ) : ProductEvent()

    /**
     * Each pair holds a product id and its attraction; a null attraction is allowed per entry.
     */
    data class AttractionsChanged(
        val productsAttraction: List<Pair<String, CustomerAttraction?>>,
    ) : ProductEvent()

    data class ProductStateChanged(
        val productId: String,
        val newState: LocalProductState,
    ) : ProductEvent()

    /**
     * Carries only the id, unlike ProductStateChanged, which also carries the resulting state.
     */
    data class ProductStateChanging(
        val productId: String,
    ) : ProductEvent()

    /**
     * Needs no payload, so one shared instance serves every emission.
     */
    data object TransferToBasketRequested : ProductEvent()

    data class TransferToPreorder(
        val productId: String,
    ) : ProductEvent()

    data class TransferToReservations(
        val productId: String,
        val reservationArgs: ReservationMapArgs,
    ) : ProductEvent()

}
