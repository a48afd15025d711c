/*
 * Shows a paged list of certificate orders and sends payment navigation events. The pager fetches
 * pages of five orders through LoadOrdersPage, using whichever filter type is selected in the
 * store at that moment. Each paging state it emits is passed back into the store as an
 * OrdersPagingUpdate. The first load starts in init, and loadNextPage either continues or retries.
 * The pager's disposables are released in onCleared.
 */
package app.cysatec

import androidx.lifecycle.SavedStateHandle
import app.certificate3.OrderListUpdate.OrdersPagingUpdate
import app.certificate3.OrderNavigation
import app.checkout3.DeliveryMethod
import app.scripting.ScriptEvaluator
import kotlinx.coroutines.rx2.rxSingle
import paging.PagingConfig
import paging.PagingController
import suggestion.Order
import ui.BaseViewModel
import utils.orZero
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

class CertificateOrderListViewModel(
    savedState: SavedStateHandle,
    val store: OrderListStore,
    repository: ScriptEvaluator
) : BaseViewModel<OrderNavigation>(savedState) {

    /**
     * The filter is read from the store each time a page is fetched, not when the pager is built,
     * so a later page uses the filter selected at that time.
     */
    val pager = PagingController<Order>(
        config = PagingConfig(itemsByPage = 5),
        pageFetcher = { page, limit ->
            rxSingle { LoadOrdersPage(repository)(store.stateFlow.value.getSelectedFilterType(), limit, page) }
        }
    )

    init {
        // Состояние паджинации передаётся в стор
        addDisposable(
            pager.observeState().subscribe { state -> store.handle(OrdersPagingUpdate(state)) }
        )
        pager.retryOrRefresh()
    }

    // The next page, or the failed one again.
    fun loadNextPage() = pager.retryOrRefresh()

    /** SBP orders go to the SBP screen, the others to the card screen with the sum left to pay. */
    fun handlePayForOrder(order: Order) {
        if (order.paymentMethod == DeliveryMethod.SBP) {
            postSingleEvents(OrderNavigation.NavigateToSbpPayment(SbpPaymentArgs(order.id, false)))
        } else {
            // A null amount or null leftToPay becomes zero through orZero, so an order without
            // amount data opens the card screen with a sum of 0.
            postSingleEvents(OrderNavigation.NavigateToCardPayment(
                CardPaymentArgs(CardPaymentArgs.FROM.OTHER, order.id, order.amount?.leftToPay.orZero(), order.hasEshopCertificate)
            ))
        }
    }

    /**
     * Only the state subscription went through addDisposable, so the pager's own disposables are
     * disposed here, after the base cleanup.
     */
    public override fun onCleared() {
        super.onCleared()
        pager.disposables.dispose()
    }
}
