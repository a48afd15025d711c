/*
 * Keeps the orders list in one state flow that only dispatch rewrites, copying the current state
 * per event so collectors get each new value.
 */
package orderlist

import app.orders3.OrdersEvent
import app.orders3.OrdersListState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Store of the orders list: folds loaded pages and filter picks into [OrdersListState]. */
class OrdersListRouter {
    val state = MutableStateFlow(OrdersListState.DEFAULT)

    fun dispatch(event: OrdersEvent) {
        // update reruns this lambda if another dispatch changed the state meanwhile, so no event
        // is lost; a filter pick selects every filter of that type and clears all others.
        state.update { current ->
            when (event) {
                is OrdersEvent.OrdersLoaded -> current.copy(ordersPaging = event.orders)
                is OrdersEvent.FilterChanged -> current.copy(
                    filters = current.filters.map { it.copy(isSelected = it.type == event.filterType) }
                )
            }
        }
    }
}
