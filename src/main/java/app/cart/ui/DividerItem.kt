/*
 * Shows the order amount block as a padded, full-width lazy-list row when showProgress is true,
 * and nothing otherwise.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.orders.OrderDetailActions
import app.orders.OrderDetailState
import app.orders2.OrderAmount

class DividerItem(
    val showProgress: Boolean,
    val modifier: androidx.compose.ui.Modifier,
    val state: OrderDetailState,
    val callbacks: OrderDetailActions,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // OrderListContent passes isPayEnabled into this flag, so the amount row appears only
        // while payment is enabled.
        if (showProgress) {
            val paddedModifier = modifier.padding(
                top = 24.dp,
                bottom = 4.dp
            )
            // Padding is applied before fillMaxWidth, so the 24dp top and 4dp bottom sit on top of
            // the caller's 20dp horizontal padding.
            val modifier2 = paddedModifier.fillMaxWidth(1.0f)

            // The order is read from state, not from the list's order argument. Taps go to
            // onPayForOrderClick.
            OrderAmount(modifier2, state.order, callbacks.onPayForOrderClick)
        }
    }
}
