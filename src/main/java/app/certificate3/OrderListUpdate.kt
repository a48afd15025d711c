/*
 * An update to the order list carries either a new paging state of orders or a new selected filter
 * type.
 */
package app.certificate3

import paging2.PagingState
import suggestion.Order
import suggestion.OrderFilter

sealed class OrderListUpdate {
    class OrdersPagingUpdate(val orders: PagingState<Order>) : OrderListUpdate()

    class FilterTypeUpdate(val filterType: OrderFilter) : OrderListUpdate()
}
