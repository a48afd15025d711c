/*
 * Keeps the SBP payment screen state in a MutableStateFlow and turns each incoming SbpPaymentEvent
 * into a modified copy of it. Each branch applies its change through update on the current value:
 * Error stops loading and stores the error, Reset takes loading from the event and clears the
 * error, and the other events set one field.
 */
package debug

import app.sbp.state.SbpPaymentEvent
import app.sbp.state.SbpPaymentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

class SbpPaymentEventHandler : EventSink<SbpPaymentState, SbpPaymentEvent> {
    /**
     * Every branch returns Unit from update, so handle returns Unit, and the when must cover each
     * event type.
     */
    override fun handle(event: SbpPaymentEvent) = when (event) {
        is SbpPaymentEvent.SbpPaymentReceived -> state.update { oldState -> oldState.copy(sbpPayment = event.sbpPayment) }
        is SbpPaymentEvent.Error -> state.update { oldState -> oldState.copy(isLoading = false, error = event.error) }
        is SbpPaymentEvent.Reset -> state.update { oldState -> oldState.copy(isLoading = event.isLoading, error = null) }
        is SbpPaymentEvent.OrderReceived -> state.update { oldState -> oldState.copy(order = event.order) }
        is SbpPaymentEvent.SetMaxAttemptsReached -> state.update { oldState ->
            oldState.copy(
                maxAttemptsReached = true
            )
        }

        is SbpPaymentEvent.OrderId -> state.update { oldState ->
            oldState.copy(
                orderId = event.orderId
            )
        }
    }

    /**
     * Starts from SbpPaymentState.INITIAL and is replaced by a copy on each handle call.
     */
    val state = MutableStateFlow(SbpPaymentState.INITIAL)
}
