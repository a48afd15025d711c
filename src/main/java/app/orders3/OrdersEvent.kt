/*
 * Events for the orders list: a new paging state of loaded orders, or a changed filter.
 */
package app.orders3

import paging2.PagingState
import suggestion.Order
import suggestion.OrderFilter

sealed class OrdersEvent {
    class OrdersLoaded(val orders: PagingState<Order>) : OrdersEvent()
    class FilterChanged(val filterType: OrderFilter) : OrdersEvent()
}
