/*
 * Holds the reservations list state in one MutableStateFlow and changes it only through dispatch,
 * which maps each action to a copy of the current state.
 */
package app.reservation.ui

import app.reservations.ReservationsAction
import app.reservations.ReservationsListState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Store of the reservations list: folds paging updates and filter picks into [ReservationsListState]. */
class ReservationListState {
    val state = MutableStateFlow(ReservationsListState.INITIAL)

    fun dispatch(action: ReservationsAction) {
        // The update applies the copy atomically. A filter pick selects the filters whose type
        // matches and deselects the rest, so picking type B while A is selected leaves only B
        // selected.
        state.update { current ->
            when (action) {
                is ReservationsAction.PagingStateChanged -> current.copy(paging = action.pagingState)
                is ReservationsAction.FilterTypeSelected -> current.copy(
                    filters = current.filters.map { it.copy(isSelected = it.type == action.filterType) }
                )
            }
        }
    }
}
