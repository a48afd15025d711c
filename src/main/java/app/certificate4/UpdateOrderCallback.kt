/*
 * Turns each ResultState of an Order request into a PendingStateChanged event on the view model's
 * store. Loading sets isLoading, Success stores the order and may restart the update-button timer,
 * and Failure clears loading and logs the error.
 */
package app.certificate4

import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.ThanksEvent
import app.core2.ResultState
import app.errors.ParsedError
import logging.Logger as Logger2
import suggestion.Order

class UpdateOrderCallback(
    private val state: CertificateZenriMexState,
    private val viewModel: CertificateThanksViewModel,
    private val restartTimer: Boolean,
) : Function1<ResultState<Order>, Unit> {
    override fun invoke(resultState: ResultState<Order>) {
        val store: CertificateThanksStateStore =
            viewModel.store
        val loading: Boolean =
            resultState is ResultState.Loading
        if (loading) {
            // The copy is built from the pendingState captured at construction, not from the
            // store's current value.
            val state2 = state.pendingState.copy(isLoading = true)
            store.handleAll(ThanksEvent.PendingStateChanged(state2))
        }
        if (resultState is ResultState.Success) {
            val order = resultState.value
            val updatedState = state.pendingState.copy(
                isLoading = false,
                order = order,
            )
            store.handleAll(ThanksEvent.PendingStateChanged(updatedState))
            if (restartTimer) {
                // The timer gets the pending state read back from the store after the event is
                // handled, so it sees the new order.
                viewModel.startUpdateButtonTimer(store.store.value.pendingState)
            }
        }
        if (resultState is ResultState.Failure) {
            val error = resultState.throwable
            // A throwable that is not a ParsedError makes this cast throw ClassCastException, so
            // handleError is not reached.
            val parsedError = error as ParsedError
            handleError(state, store, parsedError)
        }
    }

    private fun handleError(
        state: CertificateZenriMexState,
        store: CertificateThanksStateStore,
        parsedError: ParsedError,
    ) {
        // Only isLoading changes, so any order already held in the pending state stays.
        val state2 = state.pendingState.copy(isLoading = false)
        store.handleAll(ThanksEvent.PendingStateChanged(state2))
        Logger2.e(parsedError)
    }
}
