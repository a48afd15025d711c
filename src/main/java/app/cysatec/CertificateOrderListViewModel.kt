package app.cysatec

import androidx.lifecycle.SavedStateHandle
import app.certificate3.OrderListUpdate.OrdersPagingUpdate
import app.certificate3.OrderNavigation
import app.scripting.ScriptEvaluator
import kotlinx.coroutines.rx2.rxSingle
import paging.PagingConfig
import paging.PagingController
import suggestion.Order
import ui.BaseViewModel

class CertificateOrderListViewModel(
    savedState: SavedStateHandle,
    val store: OrderListStore,
    repository: ScriptEvaluator
) : BaseViewModel<OrderNavigation>(savedState) {

    val pager = PagingController<Order>(
        config = PagingConfig(itemsByPage = 5),
        pageFetcher = { page, limit ->
            rxSingle { LoadOrdersPage(repository)(store.stateFlow.value.getSelectedFilterType(), limit, page) }
        }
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
