/*
 * Shows PriceLabel as a lazy-list row only when the order has a nonzero certificatePaid and CANCEL
 * is not among its actions. A tap goes to onPayForOrderClick. It complements CancelButtonItem, so
 * the two never appear together for one order.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.OrderAction

class PaymentHintItem(
    val order: OrderUi,
    val modifier: androidx.compose.ui.Modifier,
    val hasBottomBar: Boolean,
    val callbacks: OrderDetailActions,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val certificatePaid = order.certificatePaid

        // The check is an exact comparison with 0.0, so any other value, including a negative one,
        // shows the label.
        if (certificatePaid != 0.0) {
            if (!order.availableActions.contains(OrderAction.CANCEL)) {
                val fillWidth = modifier.fillMaxWidth(1.0f)

                val modifier2 = fillWidth
                val isOnBottomBar = hasBottomBar
                // The bottom padding is 96dp with a bottom bar and 12dp without, as for the cancel
                // button. There is no top padding here.
                val bottomPadding = if (isOnBottomBar) 84 else 0

                val bottomPadding2 = bottomPadding + 12
                val bottomDp = bottomPadding2.dp

                val paddedModifier = modifier2.padding(bottom = bottomDp)
                val onClickAction = callbacks.onPayForOrderClick
                PriceLabel(paddedModifier, onClickAction)
            }
        }
    }
}
