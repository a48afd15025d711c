package ru.galtano.mobile.ui.featureScreens.certificateOrderList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.certificate3.OrderListUpdate
import app.certificate3.OrderNavigation
import app.cysatec.CertificateOrderListViewModel
import app.cysatec.ScreenScaffold
import app.di.CardPaymentAction
import app.di.OrderDetailAction
import app.di.SbpPaymentAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow

@AndroidEntryPoint
class CertificateOrderListFragment : Hilt_CertificateOrderListFragment<OrderNavigation, CertificateOrderListViewModel>() {

    override val viewModel: CertificateOrderListViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collecting the state here makes the scaffold recompose on every new state.
        val state by viewModel.store.stateFlow.asStateFlow().collectAsState()
        ScreenScaffold(
            state = state,
            onErrorRetry = {
                viewModel.loadNextPage()
            },
            onDetail = { },
            onFiltering = {
                val updatedFilter = it.type != viewModel.store.stateFlow.asStateFlow().value.selectedFilterType()
                if(updatedFilter){
                    // Only a change of filter type stores the new type and restarts paging.
                    // Tapping the active filter again is ignored, so the loaded pages are kept.
                    // The type is stored before the reset, so the restarted pager can load with
                    // it.
                    viewModel.store.handleEvent(OrderListUpdate.FilterTypeUpdate(it.type))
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

    override fun handleEffect(data: Any) {
        // Any effect that is not an OrderNavigation throws ClassCastException here. Every branch
        // turns the effect into one navigation action.
        when (data as OrderNavigation) {
            is OrderNavigation.NavigateToCardPayment -> {
                navigate(CardPaymentAction(data.cardPaymentArgs))
            }
            is OrderNavigation.NavigateToSbpPayment -> {
                navigate(SbpPaymentAction(data.sbpPaymentArgs))
            }
            is OrderNavigation.NavigateToOrderDetails -> {
                navigate(OrderDetailAction(data.orderId))
            }
            is OrderNavigation.NavigateToBuyCertificate -> {
                // navigation action to the certificate purchase screen
                navigate(ActionOnlyNavDirections(2131361897))
            }
        }
    }


}
