/*
 * Pairs each OrderFilter value with a selected flag; the factory builds one entry per value, with
 * only ALL selected.
 */
package app.orders3

import suggestion.OrderFilter

data class OrdersFilter(
    val type: OrderFilter,
    val isSelected: Boolean
) {
    object OrdersFilterFactory {
        fun createAll(): ArrayList<OrdersFilter> {
            val selected = OrderFilter.ALL

            return OrderFilter.values().map {
                OrdersFilter(it, it == selected)
            } as ArrayList<OrdersFilter>
        }
    }
}
