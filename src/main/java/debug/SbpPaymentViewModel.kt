package debug

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.ResultState
import app.core.navArgs
import app.errors.ParsedError
import app.orders.OrderRepository
import suggestion.OrderStatus
import app.payment.QrCodeRepository
import app.sbp.state.SbpPaymentEffect
import app.sbp.state.SbpPaymentEvent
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
    private val eventHandler: SbpPaymentEventHandler,
    private val qrCodeRepository: QrCodeRepository,
    private val orderRepository: OrderRepository
) : BaseViewModel<SbpPaymentEffect>(savedStateHandle) {
    /** Флаг: устанавливается, когда заказ оплачен */
    private var retryRequested = false
    /** Job корутины периодической проверки статуса заказа */
    private var checkJob: Job? = null
    /** Флаг паузы проверки заказа */
    private var checkingPaused = false
    /** Аргументы приходят из навигационного графа. */
    private val navArgs by navArgs<SbpPaymentFragmentArgs>()

    init {
        // The order id goes into state before the QR request, so it is available when the first
        // result arrives.
        eventHandler.handle(SbpPaymentEvent.OrderId(navArgs.data.orderId))
        // Загружаем QR-код
        getQrCode()
    }

    private fun getQrCode() {
        viewModelScope.launch {
            execute(action = {
                qrCodeRepository.getQrCode(navArgs.data.orderId)
            }) { result ->
                eventHandler.handle(
                    when (result) {
                        is ResultState.Failure -> {
                            // A failed QR load stops polling, and polling only starts after a
                            // successful load.
                            checkJob?.cancel()
                            SbpPaymentEvent.Error(result.throwable as ParsedError)
                        }

                        is ResultState.Loading -> SbpPaymentEvent.Reset(true)

                        is ResultState.Success -> {
                            checkJob = startCheckingOrder()
                            SbpPaymentEvent.SbpPaymentReceived(result.value)
                        }
                    }
                )
            }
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
            execute(action = {
                orderRepository.checkOrder(navArgs.data.orderId)
            }) { result ->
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
                        val order = result.value
                        eventHandler.handle(SbpPaymentEvent.OrderReceived(order))

                        // Branch order matters: a cancelled order wins over a paid one, and the
                        // limit is flagged only for an order neither cancelled nor paid.
                        when {
                            order.status == OrderStatus.CANCELED -> {
                                checkJob?.cancel()
                            }

                            order.isPaid -> {
                                // This is set before emitting, so Retry carries true.
                                retryRequested = true
                                emitPaymentStatus()
                            }

                            attempt >= maxAttempts -> {
                                eventHandler.handle(SbpPaymentEvent.SetMaxAttemptsReached)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Эмит результата оплаты. */
    private fun emitPaymentStatus() {
        // When enabled, Retry is posted before Close. Otherwise only Wait is posted.
        if (navArgs.data.enabled) {
            postSingleEvents(SbpPaymentEffect.Retry(retryRequested))
            postSingleEvents(SbpPaymentEffect.Close)
            return
        }
        postSingleEvents(SbpPaymentEffect.Wait)
    }
}
