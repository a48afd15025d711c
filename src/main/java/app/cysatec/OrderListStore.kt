/*
 * Holds the certificate order list state in a StateFlow and applies each update to it. Paging
 * updates replace the paging part of the state. Filter updates mark one filter type as selected
 * and clear every other selection, and each change is made atomically through update.
 */
package app.cysatec

import app.certificate3.CertificateOrderListState
import app.certificate3.OrderListUpdate
import app.certificate3.OrderListUpdate.FilterTypeUpdate
import app.certificate3.OrderListUpdate.OrdersPagingUpdate
import ui.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OrderListStore : EventSink<CertificateOrderListState, OrderListUpdate> {

    val stateFlow = MutableStateFlow(CertificateOrderListState.EMPTY)

    override fun handle(event: OrderListUpdate) {
        when (event) {
            is OrdersPagingUpdate ->
                stateFlow.update { state ->
                    state.copy(ordersPaging = event.orders)
                }
            is FilterTypeUpdate ->
                stateFlow.update { state ->
                    val filters = state.filters.map { filter ->
                        when {
                            // For example, with A selected and the event naming B, A is deselected
                            // and B is selected. If no filter has that type, every filter ends up
                            // deselected. If several filters share the type, all of them are
                            // selected.
                            filter.type == event.filterType ->
                                filter.copy(isSelected = true)
                            filter.isSelected ->
                                filter.copy(isSelected = false)
                            else ->
                                filter
                        }
                    }
                    state.copy(filters = filters)
                }
        }
    }
}
