/*
 * Turns order data into display text, reading every string from AppStrings.current, so both
 * functions must be called during composition.
 */
package app.ui.address

import app.ui.sizing.AppStrings
import androidx.compose.runtime.Composable
import domain.Order

@Composable
fun statusText(status: Order.OrderStatus): String = when (status) {
    Order.OrderStatus.IN_PROGRESS -> AppStrings.current.orderStatusInProgress
    Order.OrderStatus.DELIVERED -> AppStrings.current.orderStatusDelivered
    Order.OrderStatus.CLOSED -> AppStrings.current.orderStatusClosed
    // FAILED has no label and shows as empty text.
    Order.OrderStatus.FAILED -> ""
}

@Composable
fun Order.formatItems(): String {
    // Kind 3, title "Tea", quantity 2 gives the wednesday string, a colon, a non-breaking space,
    // then "Tea-2". Items are joined with ", ", and a kind outside 1..7 leaves the prefix empty.
    return items.map { item ->
        // kind 1..7 - день недели
        val type = when (item.kind) {
            1 -> AppStrings.current.monday
            2 -> AppStrings.current.tuesday
            3 -> AppStrings.current.wednesday
            4 -> AppStrings.current.thursday
            5 -> AppStrings.current.friday
            6 -> AppStrings.current.saturday
            7 -> AppStrings.current.sunday
            else -> ""
        }
        "$type:\u00a0${item.title}-${item.quantity}"
    }.joinToString(", ")
}
