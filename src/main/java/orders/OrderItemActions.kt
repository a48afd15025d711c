package orders

import suggestion.Order

/**
 * Clicks inside the order's content: a product of the order opens its card, the status opens the
 * order's status sheet.
 */
class OrderItemActions(
    val onProductClick: (productId: Int) -> Unit,
    val onOrderStatusClick: (Order) -> Unit,
)
