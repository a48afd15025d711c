package orderlist

import androidx.lifecycle.SavedStateHandle
import app.errors.ErrorSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.rxSingle
import app.network.HttpErrorMapper
import app.orders3.OrderListNavigation
import app.orders3.OrdersEvent
import app.orders.toOrderUi
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import app.checkout3.DeliveryMethod
import utils.orZero
import paging.PagingConfig
import paging.PagingController
import paging2.PagingRequestResult
import paging2.PagingState
import app.scripting.ScriptEvaluator
import suggestion.Order
import suggestion.OrderFilter
import suggestion.SearchParams
import ui.BaseViewModel

/**
 * Holds a single paging controller for orders and starts its first load as soon as the view model
 * is created.
 */
class OrdersListViewModel(
    savedState: SavedStateHandle,
    private val repository: ScriptEvaluator,
    val router: OrdersListRouter
) : BaseViewModel<OrderListNavigation>(savedState) {

    private val ordersPaging = PagingController<Order>(
        config = PagingConfig(itemsByPage = 5),
        pageFetcher = { cursor, limit ->
            val filter = router.state.value.selectedType
            rxSingle {
                try {
                    val result =
                            repository.engine.fetchOrders(SearchParams(filter, limit, cursor, null))
                    @Suppress("UNCHECKED_CAST")
                    PagingRequestResult(result.items as List<Order>, null)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure from getOrders is rethrown as an API error tagged YOUR_ACCOUNT,
                    // so the Single fails with the mapped error instead of the raw exception.
                    throw HttpErrorMapper.toApiError(e, ErrorSource.YOUR_ACCOUNT)
                }
            }
        }
    )

    init {
        // The subscription is registered with addDisposable so it ends together with the view
        // model.
        addDisposable(
            ordersPaging.observeState().subscribe { state ->
                router.dispatch(OrdersEvent.OrdersLoaded(state))
            }
        )
        // Runs after the subscription above so the observer is attached before the first load
        // begins.
        ordersPaging.retryOrRefresh()
    }

    override fun onCleared() {
        super.onCleared()
        // The controller's disposables are separate from those given to addDisposable, so they are
        // released here when the view model is cleared.
        ordersPaging.disposables.dispose()
    }

    /** The list's paging controller, as the fragment reloads it after a card payment. */
    val pagingData: PagingController<Order> get() = ordersPaging

    fun loadNextPage() = ordersPaging.retryOrRefresh()

    fun refresh() = ordersPaging.refresh()

    /** Another filter chip: the list starts over from its first page with that filter. */
    fun handleFilterClick(filter: OrderFilter) {
        router.dispatch(OrdersEvent.FilterChanged(filter))
        ordersPaging.reset()
    }

    /** SBP orders go to the SBP screen, the others to the card screen with the sum left to pay. */
    fun handlePayForOrder(order: Order) {
        if (order.paymentMethod == DeliveryMethod.SBP) {
            postSingleEvents(OrderListNavigation.NavigateToSbpPayment(SbpPaymentArgs(order.id, false)))
        } else {
            postSingleEvents(OrderListNavigation.NavigateToCardPayment(
                CardPaymentArgs(CardPaymentArgs.FROM.OTHER, order.id, order.amount?.leftToPay.orZero(), order.hasEshopCertificate)
            ))
        }
    }

    fun handleOrderClick(order: Order) = postSingleEvents(OrderListNavigation.NavigateToOrderDetails(order.id))

    fun navigateToOrderFlowBottomSheet(order: Order) {
        postSingleEvents(OrderListNavigation.NavigateToOrder(toOrderUi(order) ?: return))
    }

    fun navigateToCatalog() = postSingleEvents(OrderListNavigation.NavigateToCatalog)
}
