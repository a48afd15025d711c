package debug

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.ResultState
import app.core2.navArgs
import app.dispatch.CheckoutPresenter
import app.errors.ParsedError
import suggestion.Order
import suggestion.OrderStatus
import sbp.SbpPaymentOrder
import app.sbp.state.SbpPaymentEffect
import app.sbp.state.SbpPaymentEvent
import app.scripting.ScriptEvaluator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger as Logger2
import ui.BaseViewModel

/**
 * ViewModel экрана оплаты СБП (QR-код).
 *
 * Отвечает за:
 * - Загрузку QR-кода для оплаты
 * - Периодическую проверку статуса заказа (каждые 5 секунд, макс. 20 попыток)
 * - Эмит эффектов оплаты (Close/Retry/Wait)
 */
internal class SbpPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    val eventHandler: SbpPaymentEventHandler,
    private val qrCodeRepository: CheckoutPresenter,
    private val orderRepository: ScriptEvaluator
) : BaseViewModel<SbpPaymentEffect>(savedStateHandle) {
    /** Флаг: устанавливается, когда заказ оплачен */
    private var retryRequested = false
    /** Job корутины периодической проверки статуса заказа */
    private var checkJob: Job? = null
    /** Флаг паузы проверки заказа */
    var checkingPaused = false
    /** Аргументы приходят из навигационного графа. */
    private val navArgs by navArgs<SbpPaymentFragmentArgs>()

    init {
        // The order id goes into state before the QR request, so it is available when the first
        // result arrives.
        eventHandler.handle(SbpPaymentEvent.OrderId(navArgs.data.orderId))
        // Загружаем QR-код
        getQrCode()
    }

    fun getQrCode() {
        viewModelScope.launch {
            execute(block = {
                qrCodeRepository.repository.getSbpPaymentOrder(navArgs.data.orderId)
            }, onResult = { result ->
                eventHandler.handle(
                    when (result) {
                        is ResultState.Failure -> {
                            // A failed QR load stops polling, and polling only starts after a
                            // successful load.
                            checkJob?.cancel()
                            SbpPaymentEvent.Error(result.throwable as ParsedError)
                        }

                        is ResultState.Loading -> SbpPaymentEvent.Reset()

                        is ResultState.Success -> {
                            checkJob = startCheckingOrder()
                            SbpPaymentEvent.SbpPaymentReceived(result.value as SbpPaymentOrder)
                        }
                    }
                )
            })
        }
    }

    /**
     * Периодически проверяет статус заказа для обнаружения оплаты.
     * Каждые 5 секунд в течение ~100 секунд (20 попыток).
     */
    private fun startCheckingOrder() =
        viewModelScope.launch {
            // With a 5 s delay before each check, the 20 attempts span about 100 s, plus request
            // and pause time.
            val maxAttempts = 20

            repeat(maxAttempts) { index ->
                val attempt = index + 1
                delay(5000L)
                // Пока проверка на паузе, ждём её снятия
                while (checkingPaused) {
                    // Time spent paused is not counted as an attempt.
                    delay(500L)
                }
                // checkOrder launches its own coroutine, so the loop never waits for the response.
                // Cancelling checkJob stops later attempts but not a request already sent.
                checkOrder(attempt)
            }
        }

    private fun checkOrder(attempt: Int) {
        viewModelScope.launch {
            // This must match the limit in startCheckingOrder, so attempt 20 is the last one.
            val maxAttempts = 20
            execute(block = {
                orderRepository.evaluateOrder(navArgs.data.orderId)
            }, onResult = { result ->
                when (result) {
                    is ResultState.Loading -> Unit

                    is ResultState.Failure -> {
                        val error = result.throwable as ParsedError
                        Logger2.e(error)
                        eventHandler.handle(SbpPaymentEvent.Error(error))
                        // A failed last attempt also marks the limit as reached.
                        if (attempt >= maxAttempts) {
                            eventHandler.handle(SbpPaymentEvent.SetMaxAttemptsReached)
                        }
                    }

                    is ResultState.Success -> {
                        val order = result.value as Order
                        eventHandler.handle(SbpPaymentEvent.OrderReceived(order))

                        // Branch order matters: a cancelled order wins over a paid one, and the
                        // limit is flagged only for an order neither cancelled nor paid.
                        when {
                            order.status == OrderStatus.CANCELED -> {
                                checkJob?.cancel()
                            }

                            order.isOrderPaid -> {
                                checkJob?.cancel()
                                // This is set before emitting, so PaymentCompleted carries true.
                                retryRequested = true
                                emitPaymentStatus()
                            }

                            attempt >= maxAttempts -> {
                                eventHandler.handle(SbpPaymentEvent.SetMaxAttemptsReached)
                            }
                        }
                    }
                }
            })
        }
    }

    /** Leaves the screen; polling stops with the view model. */
    fun navBack() {
        postSingleEvents(SbpPaymentEffect.NavigateBack)
    }

    /** Back to the order, passing on whether it was seen paid. */
    fun navToOrder() {
        postSingleEvents(SbpPaymentEffect.PaymentCompleted(retryRequested), SbpPaymentEffect.NavigateBack)
    }

    /** Эмит результата оплаты. */
    private fun emitPaymentStatus() {
        // When enabled, PaymentCompleted is posted before NavigateBack. Otherwise only PaymentCompleted
        // is posted and the screen stays.
        if (navArgs.data.enabled) {
            postSingleEvents(SbpPaymentEffect.PaymentCompleted(retryRequested))
            postSingleEvents(SbpPaymentEffect.NavigateBack)
            return
        }
        postSingleEvents(SbpPaymentEffect.PaymentCompleted(retryRequested))
    }
}
