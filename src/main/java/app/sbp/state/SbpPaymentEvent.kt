/*
 * Sealed set of inputs for the payment flow. Each subclass carries the one value it updates, and
 * SetMaxAttemptsReached carries nothing.
 */
package app.sbp.state

import app.errors.ParsedError
import sbp.SbpPaymentOrder
import suggestion.Order

sealed class SbpPaymentEvent {
    class Reset : SbpPaymentEvent() {
        /**
         * Fixed at true for every Reset; it is not a constructor parameter.
         */
        val isLoading: Boolean = true
    }
    class OrderId(val orderId: String) : SbpPaymentEvent()
    class OrderReceived(val order: Order) : SbpPaymentEvent()
    class SbpPaymentReceived(val sbpPayment: SbpPaymentOrder) : SbpPaymentEvent()
    class Error(val error: ParsedError) : SbpPaymentEvent()
    /**
     * A single shared instance, compared by identity and printed by name.
     */
    data object SetMaxAttemptsReached : SbpPaymentEvent()
}
