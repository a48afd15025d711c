/*
 * Orders list screen state: a loading flag, the filter chips and the paged orders. DEFAULT starts
 * idle with every filter from the factory and ALL selected.
 */
package app.orders3

import paging2.PagingState
import suggestion.Order
import suggestion.OrderFilter

data class OrdersListState(
    val isLoading: Boolean,
    val filters: List<OrdersFilter>,
    val ordersPaging: PagingState<Order>
) {
    /**
     * Falls back to ALL when no filter is marked as selected.
     */
    val selectedType: OrderFilter
        get() = filters.firstOrNull { it.isSelected }?.type ?: OrderFilter.ALL

    companion object {
        val DEFAULT = OrdersListState(
            isLoading = false,
            filters = OrdersFilter.OrdersFilterFactory.createAll(),
            ordersPaging = PagingState.Idle
        )
    }
}
