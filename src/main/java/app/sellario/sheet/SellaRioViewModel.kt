/*
 * Runs the SellaRio screen. On construction it requests pickup points for the selected city and
 * feeds them into the event handler's state. Back presses, search typing and point picks then
 * become actions and one-shot effects. All state lives in eventHandler.state, and the view model
 * reads its value right after handling an action, so it relies on handle updating at once. Search
 * filters the points already loaded and does not query again.
 */
package app.sellario.sheet

import androidx.lifecycle.SavedStateHandle
import app.dispatch.CheckoutPresenter
import app.sellario.SellaRioAction
import app.sellario.SellaRioEffect
import app.points.PointList
import basket.BasketSnapshot
import ui.BaseViewModel
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

class SellaRioViewModel(
    savedState: SavedStateHandle,
    val eventHandler: SellaRioEventHandler,
    val useCases: CheckoutPresenter
) : BaseViewModel<SellaRioEffect>(savedState) {

    init {
        loadTariffs()
    }

    fun clearError() {
        eventHandler.state.update { it.copy(error = null) }
        // The selection is cleared, and the single event posted, only when a point is selected.
        if (eventHandler.state.value.selectedPoint != null) {
            eventHandler.handle(
                SellaRioAction.PointSelected(null)
            )
            postSingleEvents()
        }
    }

    /** The first back press closes the selected shop; with none selected the screen is left. */
    fun onBackPressed() {
        if (eventHandler.state.value.selectedPoint != null) {
            eventHandler.handle(SellaRioAction.PointSelected(null))
        } else {
            postSingleEvents(SellaRioEffect.NavigateBack)
        }
    }

    /** Keeps the query and lists the shops whose address or metro starts with it (case-insensitive). */
    fun handleSearchQueryChange(query: TextFieldValue) {
        eventHandler.handle(SellaRioAction.SearchQueryChanged(query))
        // Filters the full loaded list, not the previous results, so deleting characters widens
        // the match again. For example, "len" matches an address "Lenina 5". A null metroInfo or
        // metro name counts as no match.
        val results = eventHandler.state.value.points.points.filter { point ->
            point.address.startsWith(query.text, ignoreCase = true) ||
                point.fullAddress.startsWith(query.text, ignoreCase = true) ||
                (point.metroInfo?.name?.startsWith(query.text, ignoreCase = true) ?: false)
        }
        // The matches are copied into a new ArrayList before being stored.
        eventHandler.handle(SellaRioAction.SearchResultsLoaded(ArrayList(results)))
    }

    /** A shop picked in the sheet's list becomes the selected one and the sheet opens on it. */
    fun onPointSelected(point: PointDomain) {
        eventHandler.handle(SellaRioAction.PointSelected(point))
        // The action runs first, so the sheet opens with the new point already in state.
        postSingleEvents(SellaRioEffect.ShowPickupSheet)
    }

    companion object {
        /**
         * Fixed tariff codes sent with every pickup-point request.
         */
        val tariffCodes: List<String> = listOf(
            "manual_galtano",
            "manual_chitai_gorod",
            "manual_gogol_mogol"
        )
    }
    /**
     * Called once from init. Any result that is not a PointList is dropped without changing state,
     * so isLoading keeps its value.
     */
    fun loadTariffs() {
        useCases
            .pickupRepository.getPickupPoints(
                BasketSnapshot(
                    "",
                    0.0,
                    0.0,
                    tariffCodes = tariffCodes,
                    null,
                    null
                ),
                useCases.locationStorage.getSelectedCity(),
                false,
            )
            .subscribeSingle { points -> if (points is PointList) eventHandler.handle(SellaRioAction.PointsLoaded(points)) }

    }
}
