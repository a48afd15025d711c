package app.cart.ui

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
import app.interaction.PullToRefreshContent
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.orders.toOrderUi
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
    // If the order cannot be mapped, nothing is drawn, including the pull-to-refresh container.
    val order = toOrderUi(state.order) ?: return

    // A missing summary or item list counts as an empty list.
    val cartItems = state.order
        .itemsSummary
        ?.items ?: emptyList()

    // Starts expanded for seven items or fewer, so eight items start collapsed. With no remember
    // key, later changes in item count do not reset this value.
    val expanded = remember { mutableStateOf(cartItems.size <= 7) }

    PullToRefreshContent(
        callbacks.onRefreshClick,
        null,
        Modifier
            .padding(padding)
            .fillMaxSize(),
        lazyListState,
    ) {
        // The whole details section is one lazy item, so it is composed and scrolled as a single
        // unit.
        item {
            OrderDetailsItem(
                modifier = Modifier,
                order = order,
                state = state,
                callbacks = callbacks,
            )
        }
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
