/*
 * Shows a paged list of orders in Compose and routes user actions to view-model calls. Content
 * collects UI state from the view model's router. handleEvent maps the view model's navigation
 * events to navigation actions. A fragment result listener set in onCreate refreshes the paged
 * data after an integer card-payment result arrives.
 */
package ru.galtano.mobile.ui.featureScreens.orderlist

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.di.CardPaymentAction
import app.di.OrderDetailAction
import app.di.SbpPaymentAction
import navigation.BasketDestination
import app.di.OrderStatusBottomSheetAction
import orderlist.CartItemActionsRecompose
import orderlist.OrdersListViewModel
import app.orders3.OrderListNavigation
import androidx.navigation.fragment.findNavController

class OrdersListFragment : Hilt_OrdersListFragment<OrderListNavigation, OrdersListViewModel>() {

    override val viewModel: OrdersListViewModel by viewModels()

    @Composable
    override fun Content() {

        // Collecting as state recomposes the list each time the router's state emits a new value.
        val data = viewModel.router.state.collectAsState()
        CartItemActionsRecompose(
            uiState = data.value,
            onLoadNextPage = viewModel::loadNextPage,
            onBackClick = { findNavController().navigateUp() },
            onOrderFilterSelect = viewModel::handleFilterClick,
            onPaymentClick = viewModel::handlePayForOrder,
            onOrderClick = viewModel::handleOrderClick,
            onOrderStatusClick = viewModel::navigateToOrderFlowBottomSheet,
            onGoToShoppingClick = viewModel::navigateToCatalog,
            onRefresh = viewModel::refresh
        )
    }



    /**
     * Each navigation variant's argument is passed unchanged into its matching action; catalog
     * needs none.
     */
    override fun handleEvent(navigation: OrderListNavigation) {
        when(navigation){
            is OrderListNavigation.NavigateToCardPayment -> {
                val args = navigation.args
                navigate(CardPaymentAction(args))
            }

            is OrderListNavigation.NavigateToOrder -> {
                val order = navigation.order
                navigate(OrderStatusBottomSheetAction(order))
            }

            is OrderListNavigation.NavigateToSbpPayment -> {
                val args = navigation.args
                navigate(SbpPaymentAction(args))
            }

            is OrderListNavigation.NavigateToOrderDetails -> {
                val orderId = navigation.orderId
                navigate(OrderDetailAction(orderId))
            }

            is OrderListNavigation.NavigateToCatalog -> {
                navigate(action = BasketDestination.catalog)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the activity's fragment manager with this fragment as
        // lifecycle owner. Results are delivered only while the fragment is started, and the
        // listener is removed when it is destroyed. The key must match the one the sender uses.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "CARD_PAYMENT_RESULT",
                this
            ) { _, bundle ->
                val result = bundle.get("CARD_PAYMENT_RESULT")
                // Only an Int value triggers a refresh; a missing or other-typed result leaves the
                // list unchanged.
                if(result is Int) {
                    viewModel.pagingData.refresh()
                }
        }
    }




}
