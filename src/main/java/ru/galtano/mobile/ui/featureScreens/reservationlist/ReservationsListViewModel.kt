/*
 * Builds the reservation list screen state from paged results. The paginator calls
 * loadReservations for each page, using the status from the filter store's current filter. Each
 * pagination state it emits is merged with that filter's point and status counts and its flags
 * into a ReservationsListState. The subscription is made before the first refresh, so the initial
 * load's states reach the screen.
 */
package ru.galtano.mobile.ui.featureScreens.reservationlist

import androidx.lifecycle.SavedStateHandle

import base.FragmentViewModel

import paging.PageConfig
import paging.Paginator

import reservations.ReservationsRepository

import reservationsfilter.ReservationsFilterStore

import reservationsstate.ReservationsListState

class ReservationsListViewModel(
    savedState: SavedStateHandle,
    private val filterStore: ReservationsFilterStore,
    private val reservationsRepository: ReservationsRepository,
) : FragmentViewModel<ReservationsListState>(savedState) {

    val paginator = Paginator(
        config = PageConfig(20, 13),
        pageRequest = ::loadReservations
    )

    init {
        paginator.observeState().subscribe { model ->
            val items = model.elements.toItems()
            // The filter is read again on every emission, so the counts and flags show the filter
            // as it is when the state arrives, not when the page was requested.
            val reservations = filterStore.state.value.filter
            val newState = ReservationsListState(
                items = items,
                reservationsCount = paginator.loadedDataSize(),
                isInitialLoading = model.isInitialLoading,
                error = model.error?.toMessage(),
                isLastPage = model.isLastPage,
                pointsFilterCount = reservations.points.size,
                statusesFilterCount = reservations.statuses.size,
                changeFilterEnabled = reservations.changeFilterEnabled,
                bookIdToAdd = reservations.bookIdToAdd,
            )
            updateState {
                newState
            }
        }.autoDispose()

        paginator.refresh()
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the paginator's own subscriptions after the base cleanup.
        paginator.disposables.dispose()
    }

    private fun loadReservations(rowCount: Int, offset: Int) = filterStore.state.value
        .filter
        .let { filter ->
            reservationsRepository.getReservationsList(rowCount, offset, filter.status)
                .map { result ->
                    result.second
                }
        }
}
