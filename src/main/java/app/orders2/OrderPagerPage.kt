/*
 * Draws one pager page. It takes the item at the page index modulo the list size and shows it with
 * the card for its type: an Order gets the card with a pay button, and a ReservedOrderDomain gets
 * showOrderCard.
 */
package app.orders2

import androidx.compose.runtime.Composable
import app.group.ReservedOrderDomain
import app.order.ui.showOrderCard
import suggestion.Order
import suggestion.Suggestion

@Composable
fun OrderPagerPage(
    items: List<Suggestion>,
    page: Int,
    onOrderStatusClick: (Order) -> Unit,
    onOrderCardClick: (Order) -> Unit,
    onPayForOrderClick: (Order) -> Unit,
    showReserved: Boolean,
    onReservedOrderStatusClick: (ReservedOrderDomain) -> Unit,
    onReservedOrderCardClick: (ReservedOrderDomain) -> Unit
) {
    val item = items[page % items.size]

    // An item that is neither type leaves the page empty.
    if (item is Order) {
        // The card-click closure captures this item, while the status and pay callbacks are handed
        // over unchanged.
        OrderCardWithPayButton(
            order = item,
            onStatusClick = onOrderStatusClick,
            onOrderClick = { onOrderCardClick(item) },
            onPayForOrderClick = onPayForOrderClick,
        )
    } else if (item is ReservedOrderDomain) {
        showOrderCard(
            order = item,
            onStatusClick = onReservedOrderStatusClick,
            onOrderClick = { onReservedOrderCardClick(item) }
        )
    }
}
