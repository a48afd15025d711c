/*
 * Folds each SellaRioAction into a new SellaRioState held in a MutableStateFlow that starts from
 * SellaRioState.initialState. Callers send actions through handle. Each branch copies the current
 * state and changes only the fields that action owns, so all other fields carry over. Idle starts
 * loading and clears any error, while PointsLoaded and SearchFailed both end loading.
 */
package app.sellario.sheet

import app.sellario.SellaRioAction
import app.sellario.SellaRioState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

class SellaRioEventHandler : EventSink<SellaRioState, SellaRioAction> {

    /**
     * Public and mutable, so holders such as the view model can also update it directly, as
     * clearError does.
     */
    val state = MutableStateFlow(SellaRioState.initialState)

    override fun handle(event: SellaRioAction) {

        when (event) {

            is SellaRioAction.PointsLoaded -> {

                // update reruns the copy if another update lands at the same time, so neither
                // change is lost.
                state.update {
                    it.copy(
                        points = event.points,
                        isLoading = false
                    )
                }
            }

            is SellaRioAction.SearchResultsLoaded -> {

                // Only the result list changes here; the query text is stored by the separate
                // SearchQueryChanged action.
                state.update {
                    it.copy(
                        searchResultPoints = event.results,
                    )
                }
            }

            is SellaRioAction.PointSelected -> {

                state.update {
                    it.copy(
                        selectedPoint = event.point
                    )
                }
            }

            is SellaRioAction.SearchQueryChanged -> {

                state.update {
                    it.copy(addressQuery = event.query)
                }
            }

            is SellaRioAction.Idle -> {

                state.update {
                    it.copy(
                        isLoading = true,
                        error = null
                    )
                }
            }

            is SellaRioAction.SearchFailed -> {

                // Loading ends on failure too, so a failed search doesn't leave the screen stuck
                // in its loading state.
                state.update {
                    it.copy(
                        isLoading = false,
                        error = event.error
                    )
                }
            }
        }


    }

}
