/*
 * Drives the certificate thanks screen from its navigation arguments. On creation it writes the
 * order id, payment-complete flag and amount left to pay into the store. If the payment is
 * complete, it starts an order refresh after a three-second wait. updateOrder evaluates the order
 * through the repository inside execute and passes the results to UpdateOrderCallback, which
 * writes the pending state back to the store and may start the update-button countdown. All screen
 * state lives in the store, which the view model reads through store.store.value.
 */
package app.certificate4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.certificate.thanks.PendingCertificateState
import app.certificate.thanks.ThanksEffect
import app.certificate.thanks.ThanksEvent
import app.core2.ArgsBundleProvider
import app.core2.ResultState
import app.dispatch.CheckoutPresenter
import app.scripting.ScriptEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import suggestion.Order
import ui.BaseViewModel

class CertificateThanksViewModel(
    savedState: SavedStateHandle,
    val store: CertificateThanksStateStore,
    val repository: ScriptEvaluator,
    val tracker: CheckoutPresenter,
) : BaseViewModel<ThanksEffect>(savedState) {
    val args by NavArgsLazy(CertificateZenriMexFragmentArgs::class, ArgsBundleProvider(this))

    init {
        // Runs once per view model, so the arguments are copied into the store before any refresh
        // or countdown can read the state.
        updateCurrentStatus()
    }

    fun updateCurrentStatus() {
        store.handleAll(
            ThanksEvent.OrderIdChanged(args.data.orderId),
            ThanksEvent.PaymentCompleteChanged(args.data.enabled),
            ThanksEvent.OrderLeftToPayChanged(args.data.amount),
        )
        // The payment check depends on handleAll having applied PaymentCompleteChanged before this
        // read.
        val state = store.store.value
        if (state.isPaymentComplete) {
            viewModelScope.launch {
                // restartTimer is false, so this first automatic refresh never starts the
                // countdown. hasDelay makes the evaluation wait 3 s first.
                updateOrder(false, hasDelay = true)
            }
        }
    }

    fun updateOrder(restartTimer: Boolean, hasDelay: Boolean) {
        // The snapshot is taken before the launch and the optional delay. The callback builds
        // every pending-state copy from it, so store changes made during the wait are not part of
        // that base.
        val state = store.store.value
        viewModelScope.launch {
            execute(
                block = {
                    if (hasDelay) {
                        delay(3000)
                    }
                    repository.evaluateOrder(
                        orderNumber = state.orderId,
                    )
                },
                onResult = { UpdateOrderCallback(state, this@CertificateThanksViewModel, restartTimer)(it as ResultState<Order>) }
            )
        }
    }

    /** A back press on the thanks page: it leaves the certificate order for the dashboard, as the close cross does. */
    fun dispatchSwitchOrders() {
        postSingleEvents(ThanksEffect.NavigationEffect.NavigateToDashboard)
    }

    // Обратный отсчёт 60 секунд для кнопки обновления
    fun startUpdateButtonTimer(pendingState: PendingCertificateState) {
        viewModelScope.launch {
            // The countdown runs on the Default dispatcher, so store.handle is called off the main
            // thread.
            withContext(Dispatchers.Default) {
                // The button shows Ticking(60), Ticking(59), down to Ticking(1), one second
                // apart. It never shows 0 and becomes Ready about 60 seconds after the start.
                repeat(60) { second ->
                    val timerState = pendingState.copy(
                        updateButton = PendingCertificateState.UpdateButtonState.Ticking(60 - second)
                    )
                    store.handle(ThanksEvent.PendingStateChanged(timerState))
                    delay(1000)
                }
                val finalState = pendingState.copy(
                    updateButton = PendingCertificateState.UpdateButtonState.Ready
                )
                store.handle(ThanksEvent.PendingStateChanged(finalState))
            }
        }
    }
}
