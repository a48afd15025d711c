/*
 * Holds the order list screen's state, made of the filter entries and the paging state of orders,
 * and starts from EMPTY with every factory-made filter and an empty page.
 */
package app.certificate3

import paging2.PagingState
import app.orders3.OrdersFilter
import suggestion.Order
import suggestion.OrderFilter

data class CertificateOrderListState(
    val filters: List<OrdersFilter>,
    val ordersPaging: PagingState<Order>,
) {

    fun getSelectedFilterType(): OrderFilter {
        // Takes the first selected filter; with none selected, or an empty list, the result falls
        // back to ALL.
        return filters.firstOrNull { it.isSelected }?.type ?: OrderFilter.ALL
    }

    companion object {
        val EMPTY = CertificateOrderListState(
            filters = OrdersFilter.OrdersFilterFactory.createAll(),
            ordersPaging = PagingState.Empty,
        )
    }

}
