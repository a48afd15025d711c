/*
 * Shows an order as a pull-to-refresh lazy list: order details, a status row, the goods, a
 * show-all link and a cancel button, with taps sent to the callbacks. The `expanded` flag is kept
 * with `remember` and shared by the carousel tap and the link item. A separate row pairs a wallet
 * icon with a payment-status text chosen from the payment type.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.checkout.payment.PreorderListItemContent
import app.checkout.payment.ProductCarousel
import app.refresh.PullToRefreshList
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.orders.toOrderUi
import app.orders2.OrderStatusRow
import app.serializers.AppTheme
import app.ui.sizing.AppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi

@Composable
public fun OrderListContent(
    state: OrderDetailState,
    isPayEnabled: Boolean,
    lazyListState: LazyListState,
    padding: PaddingValues,
    callbacks: OrderDetailActions,
) {
    // If the mapping returns null, nothing is drawn, not even the refresh list.
    val order = toOrderUi(state.order) ?: return

    // A missing summary or item list becomes an empty list, so no goods rows are drawn and the
    // link's condition is false.
    val cartItems = state.order
        .orderItemsSummary
        ?.items ?: emptyList()

    // Starts expanded for seven or fewer items: 5 items shows the list, 9 shows the carousel. With
    // no `remember` keys, this first value stays even if a refresh changes the item count.
    val expanded = remember { mutableStateOf(cartItems.size <= 7) }

    // Arguments are positional: the refresh callback, a plain modifier, the list modifier with the
    // screen padding, then the scroll state.
    PullToRefreshList(
        callbacks.onRefreshClick,
        Modifier,
        Modifier
            .padding(padding)
            .fillMaxSize(),
        lazyListState,
    ) {
        item {
            OrderDetailsItem(
                modifier = Modifier,
                order = order,
                state = state,
                callbacks = callbacks,
            )
        }
        // The tap hands over the raw `state.order`, not the mapped `order`.
        item { OrderStatusRow(Modifier.padding(horizontal = 20.dp), order) { callbacks.pushToggleActions.onOrderStatusClick(state.order) } }
        // The goods: expanded, one row per item (picture, quantity, title, authors, price), a tap
        // opens its product card; collapsed, one row of pictures, a tap shows the full list.
        if (expanded.value) {
            items(cartItems.size) { index ->
                Box(Modifier.padding(horizontal = 20.dp).clickable { callbacks.pushToggleActions.onProductClick(cartItems[index].productId) }) {
                    PreorderListItemContent(cartItems, cartItems)(this@items, index)
                }
            }
        } else {
            // The carousel tap only sets the flag to true; the link item receives the same state
            // object.
            item { ProductCarousel(cartItems) { expanded.value = true } }
        }
        // The show-all/collapse link, only above seven items.
        item { StatusTextItem(cartItems.size > 7, Modifier.padding(horizontal = 20.dp), expanded)(this) }
        item { CancelButtonItem(order, Modifier.padding(horizontal = 20.dp), isPayEnabled, callbacks, state)(this) }
    }
}

@Composable
internal fun OrderStatusText(
    modifier: Modifier,
    order: OrderUi,
) {
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_wallet),
            contentDescription = null,
            tint = AppTheme.colors.warning,
        )

        // The text is chosen by enum position, so reordering the enum changes it. Position 2 or
        // any position above 3 gives empty text while the icon still shows.
        Text(
            text = when (order.paymentType.ordinal) {
                0 -> AppStrings.current.statusWaitForPayment
                1, 3 -> AppStrings.current.statusPaid
                else -> ""
            },
            color = AppTheme.colors.primary,
            style = AppTheme.typography.bodySmall,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}
