package app.cysatec

import androidx.lifecycle.SavedStateHandle
import app.certificate3.OrderListUpdate.OrdersPagingUpdate
import app.certificate3.OrderNavigation
import app.scripting.ScriptingEngine
import paging.PagingConfig
import paging.PagingController
import suggestion.Order
import ui.BaseViewModel

class CertificateOrderListViewModel(
    savedState: SavedStateHandle,
    private val store: OrderListStore,
    repository: ScriptingEngine
) : BaseViewModel<OrderNavigation>(savedState) {

    private val pager = PagingController<Order>(
        config = PagingConfig(
            pageSizeItems = 5,
            prefetchDistance = 0,
            jumpToPageThreshold = 13
        ),
        requestPage = LoadOrdersPage(repository)
    )

    /**
     * The subscription is added before the first load starts, so states emitted by that load reach
     * the store.
     */
    init {
        // Состояние паджинации передаётся в стор
        addDisposable(
            pager.observeState().subscribe { state -> store.handle(OrdersPagingUpdate(state)) }
        )
        pager.retryOrRefresh()
    }

    public override fun onCleared() {
        super.onCleared()
        // The pager's own disposables are released here, apart from those added through
        // addDisposable.
        pager.disposables.dispose()
    }
}
