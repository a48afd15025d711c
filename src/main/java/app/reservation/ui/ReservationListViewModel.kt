package app.reservation.ui

import androidx.lifecycle.SavedStateHandle
import app.actions.ScreenDependencies
import app.group.ReservedOrderDomain
import app.reservations.ReservationSheetState
import paging.PagingConfig
import paging.PagingController
import ui.BaseViewModel

internal class ReservationListViewModel(
    state: SavedStateHandle,
    private val router: CartItemContentRecompose,
    private val store: ScreenDependencies,
) : BaseViewModel<ReservationSheetState>(state) {

    /**
     * Pages hold 20 items each. The loader's pageSize is passed to pagingLoad as its limit.
     */
    val pager: PagingController<ReservedOrderDomain> = PagingController(
        config = PagingConfig(
            pageSize = 20,
        ),
        loader = { page, pageSize -> pagingLoad(page = page, limit = pageSize) },
    )

    /**
     * The subscription is made before the first load starts, so that load's state changes reach
     * updateState.
     */
    init {
        addDisposable(
            pager.observeState()
                .subscribe { pagingState -> updateState(pagingState) },
        )
        PagingController.retryOrRefresh(pager)
    }

    override fun onCleared() {
        super.onCleared()
        // The pager keeps its own disposables apart from those given to addDisposable, so they are
        // released here.
        pager.disposables.dispose()
    }
}
