/*
 * Shows the certificate order list as a Compose screen driven by the view model's store state, and
 * routes the screen's callbacks either to the view model (paging, filtering, payment) or to
 * navigation events posted through it. Those events come back through handleEvent, which maps each
 * one to a navigation action, so opening details and buying go through the event stream instead of
 * navigating directly.
 */
package ru.galtano.mobile.ui.featureScreens.certificateOrderList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.certificate3.OrderListUpdate
import app.certificate3.OrderNavigation
import app.cysatec.CertificateOrderListViewModel
import app.cysatec.CertificateOrderListScreen
import app.di.CardPaymentAction
import app.di.OrderDetailAction
import app.di.SbpPaymentAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import ru.galtano.mobile.R

@AndroidEntryPoint
class CertificateOrderListFragment : Hilt_CertificateOrderListFragment<OrderNavigation, CertificateOrderListViewModel>() {

    override val viewModel: CertificateOrderListViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collecting the store's state flow makes the screen recompose with each new list state.
        val state by viewModel.store.stateFlow.asStateFlow().collectAsState()
        CertificateOrderListScreen(
            state = state,
            onErrorRetry = {
                viewModel.loadNextPage()
            },
            onDetail = { navigateBack() },
            onFiltering = {
                val updatedFilter = it.type != viewModel.store.stateFlow.asStateFlow().value.getSelectedFilterType()
                if(updatedFilter){
                    // Runs only when the chosen type differs from the selected one: if type A is
                    // selected and A is tapped again, updatedFilter is false and neither the store
                    // nor the pager is touched. The store is updated before the pager reset.
                    viewModel.store.handle(OrderListUpdate.FilterTypeUpdate(it.type))
                    // Resetting after the filter change restarts paging for the new filter type.
                    viewModel.pager.reset()
                }
                Unit
            },
            onResumePayment = {
                viewModel.handlePayForOrder(it)
            },
            onOpenDetail = {
                viewModel.postSingleEvents(
                    OrderNavigation.NavigateToOrderDetails(it)
                )
            },
            onBuy = {
                viewModel.postSingleEvents(
                    OrderNavigation.NavigateToBuyCertificate
                )
            },
            onRefresh = {
                viewModel.pager.refresh()
            }
        )
    }

    override fun handleEvent(data: OrderNavigation) {
        // Every branch turns the event into one navigation action.
        when (data) {
            is OrderNavigation.NavigateToCardPayment -> {
                // The payment arguments carried by the event are passed unchanged into the card
                // payment action.
                navigate(CardPaymentAction(data.cardPaymentArgs))
            }
            is OrderNavigation.NavigateToSbpPayment -> {
                navigate(SbpPaymentAction(data.sbpPaymentArgs))
            }
            is OrderNavigation.NavigateToOrderDetails -> {
                // Only the order id from the event is forwarded to the detail screen.
                navigate(OrderDetailAction(data.orderId))
            }
            is OrderNavigation.NavigateToBuyCertificate -> {
                // navigation action to the certificate purchase screen
                navigate(ActionOnlyNavDirections(R.id.action_global_certificate_checkout))
            }
        }
    }


}
