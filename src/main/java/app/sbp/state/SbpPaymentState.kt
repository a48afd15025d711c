/*
 * Immutable snapshot of the payment screen. Order, payment and error stay null until known, and
 * updates copy the whole state.
 */
package app.sbp.state

import app.errors.ParsedError
import sbp.SbpPaymentOrder
import suggestion.Order

data class SbpPaymentState(
    val orderId: String,
    val order: Order?,
    val sbpPayment: SbpPaymentOrder?,
    val isLoading: Boolean,
    val maxAttemptsReached: Boolean,
    val error: ParsedError?,
) {
    companion object {
        /**
         * Starting value: not loading, no error, attempts limit not reached, and no order or
         * payment yet.
         */
        val INITIAL = SbpPaymentState(
            orderId = "",
            order = null,
            sbpPayment = null,
            isLoading = false,
            maxAttemptsReached = false,
            error = null,
        )
    }
}
