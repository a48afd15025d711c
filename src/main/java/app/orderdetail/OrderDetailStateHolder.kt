/*
 * Keeps the order detail screen's state in one MutableStateFlow that starts from
 * OrderDetailState.EMPTY, and folds each OrderDetailEvent into it. Every branch goes through
 * update with copy. Each change is therefore applied to the latest value, and fields the event
 * does not name keep their earlier values.
 */
package app.orderdetail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.orders.OrderDetailEvent
import app.orders.OrderDetailState

class OrderDetailStateHolder {

    val _state = MutableStateFlow(OrderDetailState.EMPTY)

    /** The same state, under the name the view model and its handlers read. */
    val state get() = _state

    fun onEvent(event: OrderDetailEvent) {
        when (event) {
            is OrderDetailEvent.OrderBonusEvent -> _state.update {
                // A loaded order clears the loading flag and any earlier error in the same update.
                it.copy(
                    order = event.order,
                    bonusesForOrder = event.bonus,
                    isLoading = false,
                    error = null
                )
            }
            is OrderDetailEvent.ErrorEvent -> _state.update {
                // An error ends loading but keeps the order and bonuses already shown.
                it.copy(isLoading = false, error = event.error)
            }
            OrderDetailEvent.ShowLoading -> _state.update {
                it.copy(isLoading = true)
            }
            is OrderDetailEvent.ErrorMessageEvent -> _state.update {
                it.copy(orderId = event.message)
            }
            is OrderDetailEvent.CertificateToggleEvent -> _state.update {
                it.copy(isCancelOrderBottomSheetVisible = event.value)
            }
            OrderDetailEvent.ShowCancelButtonLoading -> _state.update {
                // This flag is kept apart from isLoading, so the cancel button's progress state
                // does not change the main loading indicator.
                it.copy(isCancelLoading = true)
            }

            OrderDetailEvent.StopCancelButtonLoading -> _state.update {
                it.copy(isCancelLoading = false)
            }

            is OrderDetailEvent.PushToggleEvent -> _state.update {
                it.copy(pushToggleState = event.state)
            }
            is OrderDetailEvent.CertificateLoadingEvent -> _state.update {
                it.copy(certificateLoadingState = event.state)
            }
        }
    }
}
