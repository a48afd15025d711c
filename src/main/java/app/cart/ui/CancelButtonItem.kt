/*
 * Renders a full-width cancel button as one lazy-list row, but only when the order's available
 * actions include CANCEL; otherwise the row emits nothing. The label comes from LocalAppStrings
 * and a tap calls callbacks.onCancelOrderClick. The padding depends on hasBottomBar, so the button
 * stays clear of a bottom bar when one is shown.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import ru.galtano.mobile.ui.composables.primitive.ShapedButton
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.OrderAction
import app.ui.sizing.LocalAppStrings

class CancelButtonItem(
    val order: OrderUi,
    val modifier: androidx.compose.ui.Modifier,
    val hasBottomBar: Boolean,
    val callbacks: OrderDetailActions,
    val state: OrderDetailState,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // If CANCEL is not available, the row is empty, and PaymentHintItem may show in its place.
        if (order.availableActions.contains(OrderAction.CANCEL)) {
            val fillWidth = modifier.fillMaxWidth(1.0f)

            val modifier2 = fillWidth
            val topPadding = 32.dp
            val isOnBottomBar = hasBottomBar
            // The bottom padding is 84 plus 12 when hasBottomBar is true, giving 96dp, and 12dp
            // otherwise. PaymentHintItem uses the same rule.
            val bottomPadding = if (isOnBottomBar) 84 else 0

            val bottomPadding2 = bottomPadding + 12
            val bottomDp = bottomPadding2.dp

            var paddedModifier = modifier2.padding(top = topPadding, bottom = bottomDp)

            val cancelOrderButtonTitle = LocalAppStrings.current.cancelOrder
            val onCancelOrderAction = callbacks.onCancelOrderClick

            // loading follows state.isCancelLoading, so the button shows progress while a
            // cancel is running.
            ShapedButton(
                modifier = paddedModifier,
                label = cancelOrderButtonTitle,
                loading = state.isCancelLoading,
                onClick = onCancelOrderAction,
            )
        }
    }
}
