/*
 * Holds one order and two click callbacks and renders the card body when called as a composable
 * function. The branch is chosen again on every call from the order's current availableActions.
 */
package app.orders2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import suggestion.Order
import suggestion.OrderAction

/**
 * Контент карточки заказа, диспатчащий на OrderCardWithPayButton
 * (при действии PAY) либо OrderDeliveryStatus.
 */
class OrderCardContent(
    private val order: Order,
    private val onPrimaryClick: (Order) -> Unit,
    private val onSecondaryClick: (Order) -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        if (OrderAction.PAY in order.availableActions)
            // All three pay-card callbacks lead to onPrimaryClick. onOrderClick wraps it in a
            // lambda that supplies the held order. onSecondaryClick is used only by the
            // delivery-status branch.
            OrderCardWithPayButton(order = order, onStatusClick = onPrimaryClick, onOrderClick = { onPrimaryClick(order) }, onPayForOrderClick = onPrimaryClick)
        else
            OrderDeliveryStatus(order, onSecondaryClick, onPrimaryClick)
    }
}
