package app.orderdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.cart.ui.OrderCancelDialog
import app.cart.ui.OrderListContent
import app.cart.ui.ProductList
import app.cart.ui.showOrderScreen
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.otp.showErrorWithRetry
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import suggestion.OrderAction

/**
 * The order screen: the collapsing order-number bar (back, copy number), the snackbar host, and the
 * order itself: a spinner while it loads, the error with retry, or the certificate layout
 * (ProductList) or the goods layout (OrderListContent). An unpaid order that may be paid gets the
 * pay bar at the bottom, hidden while the list scrolls; the cancel sheet shows over everything.
 * Plain form of the lowered OrderDetailScreenKt (its content was app.navigation2.ScreenContentLambda
 * branch 2, its bar app.ui.details.ComposeHost's order branch).
 */
@Composable
fun OrderDetailScreen(
    state: OrderDetailState,
    snackbarHostState: SnackbarHostState,
    actions: OrderDetailActions,
) {
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            showOrderScreen(
                Modifier.background(LocalAppColors.current.backgroundColor),
                scrollBehavior,
                actions.onBackClick,
                state.orderId,
                actions.onCopyOrderIdClick,
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.background,
    ) { innerPadding ->
        // innerPadding is not applied to the Box. It is handed to the list composables, and the
        // spinner and error are laid out against the full size.
        Box(modifier = Modifier.fillMaxSize()) {
            val order = state.order
            // The pay bar needs both the PAY action and an unpaid order.
            val showPayButton = order.availableActions.contains(OrderAction.PAY) && !order.isOrderPaid

            // Remembered above the when, so both list layouts share it and it survives switches
            // to loading or error and back.
            val lazyListState = rememberLazyListState()

            when {
                state.isLoading -> LoadingSpinner(modifier = Modifier.align(Alignment.Center))

                state.error != null -> showErrorWithRetry(
                    onRefreshClick = actions.onRefreshClick,
                    parsedError = state.error,
                )

                // Orders with a certificate line item use the certificate layout.
                order.certificateReleaseIssue != null -> ProductList(state, showPayButton, lazyListState, innerPadding, actions)

                else -> OrderListContent(state, showPayButton, lazyListState, innerPadding, actions)
            }

            // Recomposes only when scrolling starts or stops, not on every frame.
            val isListIdle by remember { derivedStateOf { !lazyListState.isScrollInProgress } }

            // Slides fully in from below the bottom edge and back out; hidden while the list scrolls.
            AnimatedVisibility(
                visible = isListIdle && showPayButton && !state.isLoading && state.error == null,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                Column(
                    modifier = Modifier
                        .background(LocalAppColors.current.bottomBarBackground)
                        .fillMaxWidth()
                        .height(84.dp)
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                ) {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = AppStrings.payNow,
                        onClick = actions.onPayForOrderClick,
                    )
                }
            }
        }

        // Outside the Box, so the sheet can appear over the spinner or the error as well as over
        // the list. Confirming goes on to the cancel-reason screen.
        if (state.isCancelOrderBottomSheetVisible) {
            OrderCancelDialog(
                onDismissRequest = { actions.onCancelOrderBottomSheetDismiss(false) },
                onCancelOrderClick = { actions.onCancelOrderBottomSheetDismiss(true) },
            )
        }
    }
}
