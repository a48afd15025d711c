/*
 * Holds the thanks-screen state in a MutableStateFlow and changes it one ThanksEvent at a time.
 * Each event copies the current state with one field replaced, so the other fields are kept.
 * Readers observe the read-only state.
 */
package app.certificate4

import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.ThanksEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

class CertificateThanksStateStore : EventSink<CertificateZenriMexState, ThanksEvent> {
    /**
     * Starts from CertificateZenriMexState.INITIAL. This field is public and mutable, so outside
     * code can also write to it directly.
     */
    val store = MutableStateFlow(CertificateZenriMexState.INITIAL)
    /**
     * A read-only view of the same flow, so every update made through store shows up here.
     */
    val state = store.asStateFlow()

    override fun handleAll(
        vararg
        events: ThanksEvent
    ) {
        super.handleAll(*events)
    }

    /**
     * The when is used as an expression, so it must cover every ThanksEvent subtype. A new event
     * type needs its own branch here.
     */
    override fun handle(event: ThanksEvent) = when (event) {
        is ThanksEvent.OrderIdChanged -> {
            // update applies the copy as a compare-and-set loop, so concurrent events changing
            // different fields do not lose each other's writes.
            store.update { it.copy(orderId = event.orderId) }
        }
        is ThanksEvent.PaymentCompleteChanged -> {
            store.update { it.copy(isPaymentComplete = event.isPaymentComplete) }
        }
        is ThanksEvent.OrderLeftToPayChanged -> {
            store.update { it.copy(orderLeftToPay = event.orderLeftToPay) }
        }
        is ThanksEvent.PendingStateChanged -> {
            store.update { it.copy(pendingState = event.pendingState) }
        }
    }
}
