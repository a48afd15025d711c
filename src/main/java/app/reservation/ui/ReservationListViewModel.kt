/*
 * Loads reservations page by page and feeds each paging state into router. The pager calls
 * pagingLoad for every page it needs, and pagingLoad asks the repository for that page under the
 * filter router currently holds. Every pager state change is dispatched to router as
 * PagingStateChanged. Loading starts when the view model is created, and the pager's disposables
 * are released when it is cleared.
 */
package app.reservation.ui

import androidx.lifecycle.SavedStateHandle
import app.actions.ScreenDependencies
import app.group.ReservedOrderDomain
import app.reservations.ReservationSheetState
import paging.PagingConfig
import paging.PagingController
import app.reservations.ReservationsAction
import paging2.PagingRequestResult
import paging2.PagingState
import reservations.ReservationSort
import io.reactivex.Single
import ui.BaseViewModel

internal class ReservationListViewModel(
    state: SavedStateHandle,
    val router: ReservationListState,
    private val store: ScreenDependencies,
) : BaseViewModel<ReservationSheetState>(state) {

    val pager: PagingController<ReservedOrderDomain> = PagingController(
        config = PagingConfig(
            itemsByPage = 20,
        ),
        pageFetcher = { page, pageSize -> pagingLoad(page = page, limit = pageSize) },
    )

    init {
        // This subscription is made before retryOrRefresh starts the first load, so the states of
        // that load are dispatched too.
        addDisposable(
            pager.observeState()
                .subscribe { pagingState -> updateState(pagingState) },
        )
        pager.retryOrRefresh()
    }

    private fun updateState(pagingState: PagingState<ReservedOrderDomain>) =
        router.dispatch(ReservationsAction.PagingStateChanged(pagingState))

    /** One page of the reservations of the selected filter, newest first. */
    private fun pagingLoad(page: Int, limit: Int): Single<PagingRequestResult<ReservedOrderDomain>> {
        // The filter is read when each page is requested, so pages fetched after a filter change
        // use the new filter.
        val repository = store.repository
        return repository.apiRequestHelper(
            repository.service.getReservationsList(
                page,
                limit,
                router.state.value.selectedFilter.type.value,
                ReservationSort.LATEST.value,
                "items, stores, store.metro, items.product"
            )
        )
            .map { response -> repository.mapReservations(response) }
            .map { reservations ->
                @Suppress("UNCHECKED_CAST")
                PagingRequestResult(reservations.items as List<ReservedOrderDomain>, null)
            }
    }

    override fun onCleared() {
        super.onCleared()
        pager.disposables.dispose()
    }
}
