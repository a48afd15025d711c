/*
 * Holds what the order detail screen shows: the order and its bonus, loading and error status,
 * cancel sheet visibility, push toggle and certificate loading. As a data class it supports copy
 * for partial updates, and EMPTY is the starting value.
 */
package app.orders

import app.errors.ParsedError
import suggestion.Order
import toggle.ToggleState

data class OrderDetailState(
    val orderId: String,
    val order: Order,
    val bonusesForOrder: Double,
    val isLoading: Boolean,
    val error: ParsedError?,
    val isCancelOrderBottomSheetVisible: Boolean,
    val isCancelLoading: Boolean,
    val pushToggleState: ToggleState,
    val certificateLoadingState: CertificateLoadingState
) {
    companion object {
        /**
         * Starting value: no error, nothing loading, sheet hidden, push toggle NotNeeded.
         */
        val EMPTY = OrderDetailState(
            orderId = "",
            order = Order.EMPTY,
            bonusesForOrder = 0.0,
            isLoading = false,
            error = null,
            isCancelOrderBottomSheetVisible = false,
            isCancelLoading = false,
            pushToggleState = ToggleState.NotNeeded.instance,
            certificateLoadingState = CertificateLoadingState.EMPTY,
        )
    }
}
