/*
 * One-off events the search screen emits: closing it, opening filters, reservations, preorder or a
 * product card, refreshing, and showing an error message.
 */
package app.searchresult

import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

sealed class SearchResultNavEvent {
    object Dismiss : SearchResultNavEvent()
    data class NavOnFilters(val filtersRequesterId: String) : SearchResultNavEvent()
    data class NavigateReservations(val args: ReservationMapArgs) : SearchResultNavEvent()
    /**
     * A plain class rather than a data class, so two instances with the same args compare unequal.
     */
    class NavigatePreorder(val args: PreorderArgs) : SearchResultNavEvent()
    object Refresh : SearchResultNavEvent()

    /**
     * [productId] - id продукта
     */
    data class NavProductCard(val productId: Int) : SearchResultNavEvent()
    data class ErrorMessage(val message: String) : SearchResultNavEvent()
}
