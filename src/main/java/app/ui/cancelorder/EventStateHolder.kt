/*
 * Keeps the cancel-order screen state in a MutableStateFlow that starts at
 * CancelOrderState.DEFAULT and folds each DetailEvent into it. A price event replaces only
 * orderPrice, and a reasons event replaces only the reasons list.
 */
package app.ui.cancelorder

import app.cancel.CancelOrderState
import app.cancel.DetailEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

class EventStateHolder : EventSink<CancelOrderState, DetailEvent> {
    val state: MutableStateFlow<CancelOrderState> = MutableStateFlow(CancelOrderState.DEFAULT)
    override fun handle(event: DetailEvent) {
        when(event) {
            is DetailEvent.OrderPriceChanged -> {
                state.update { it.copy(orderPrice = event.price) }
            }
            is DetailEvent.ReasonsSelected -> {
                state.update { it.copy(reasons = event.reasons) }
            }
        }
    }
}
