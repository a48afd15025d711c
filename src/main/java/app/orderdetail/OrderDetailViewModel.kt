/*
 * Drives an order detail screen. At construction it hands the navigation order id to the state
 * holder, loads the order together with its reward points and, only when the flag is enabled,
 * starts a notification-status coroutine. Loads, cancellation and push subscription each run a
 * block through `execute` and pass each `ResultState` to a callback. The callback turns it into
 * `OrderDetailEvent`s for `stateHolder` or into single navigation events. Most handlers read the
 * current order from `stateHolder.state`, so they act on whatever order was last put there.
 */
package app.orderdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.CancelCertificateEvent
import app.analytics.FirebaseAnalyticsProduct
import app.errors.ParsedError
import app.network.HttpErrorMapper
import logging.Logger as Logger2
import suggestion.Order
import toggle.ToggleState
import app.analytics2.AnalyticsHolder
import app.core2.ArgsBundleProvider
import app.core2.ResultState
import app.dispatch.CheckoutPresenter
import app.events.EventTracker
import app.analytics.checkout.CheckoutAnalytics
import androidx.navigation.NavArgsLazy
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import app.scripting.ScriptEvaluator
import app.state2.NotificationInteractor
import feature.flags.NotificationCenterFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ui.BaseViewModel
import app.checkout3.DeliveryMethod
import app.orders.toOrderUi
import ru.galtano.mobile.ui.featureScreens.cancelorder.model.CancelOrderArgs
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import suggestion.OrderItem
import utils.orZero

class OrderDetailViewModel(
    savedState: SavedStateHandle,
    val stateHolder: OrderDetailStateHolder,
    private val orderRepository: ScriptEvaluator,
    private val appAnalyticsManager: AnalyticsTracker,
    cyteRenFeatureFlag: NotificationCenterFlag,
    val notificationSubscription: NotificationInteractor,
    val featureFlags: CheckoutPresenter,
    val firebaseAnalyticsManager: CheckoutAnalytics,
    val errorHandler: EventTracker,
    private val navigationHelper: AnalyticsHolder,
) : BaseViewModel<OrderNavigationEvent>(savedState) {

    /**
     * Holds the latest push-subscription request, so a new grant or deny result can cancel the one
     * still running.
     */
    private var notificationJob: Job? = null
    private var updateJob: Job? = null

    /**
     * Arguments are resolved lazily through `ArgsBundleProvider(this)`, and `orderId` is read from
     * them again on every `updateOrder`.
     */
    private val orderIdState: NavArgsLazy<OrderDetailFragmentArgs> = NavArgsLazy(
        OrderDetailFragmentArgs::class,
        ArgsBundleProvider(this)
    )

    /**
     * The order id is posted before loading starts, so the holder knows the order before any load
     * result arrives.
     */
    init {
        stateHolder.onEvent(OrderDetailEvent.ErrorMessageEvent(orderIdState.value.orderId))
        updateOrder()
        if (cyteRenFeatureFlag.isEnabled()) {
            viewModelScope.launch { UpdateNotificationStatusCoroutine(this@OrderDetailViewModel)() }
        }
    }

    /**
     * A null reason stays null. A reason such as "Damaged" is sent as "[storefront] Damaged".
     */
    fun cancelOrder(reason: String?) {
        // The reason sent to the backend is tagged with the app's prefix
        val analyticsReason = reason?.let { "[storefront] $it" }
        // The order is captured before launching, so the id cancelled is the one in state at click
        // time.
        val order = stateHolder.state.value.order

        viewModelScope.launch {
            execute({ onCancelOrderResult(it) }, {
                orderRepository.engine
                    .cancelOrder(orderId = order.id, cancelReason = analyticsReason)
            })
        }
    }

    fun sendNotificationSubscriptionResult(isGranted: Boolean) {
        // Only the latest toggle result reaches the handler; an earlier in-flight request is
        // cancelled rather than racing it.
        notificationJob?.cancel()
        notificationJob = viewModelScope.launch {
            // The Rx call is awaited inside the block, and the result is cast to
            // `ResultState<Boolean>` because that is the type the handler takes.
            execute(
                { @Suppress("UNCHECKED_CAST") PushSubscriptionResultHandler(this@OrderDetailViewModel, isGranted)(it as ResultState<Boolean>) },
                block = { notificationSubscription.setMobilePushEnabled(isGranted).await() }
            )
        }
    }

    fun updateOrder() {
        viewModelScope.launch {
            execute({ onOrderLoaded(it) }, block = {
                // Order and reward are loaded in parallel
                coroutineScope {
                    // Both requests run concurrently inside `coroutineScope`, so a failure in one
                    // cancels the other and surfaces to `execute` as a single failure.
                    val deferredOrder = async { orderRepository.engine.fetchOrder(orderIdState.value.orderId) }
                    val deferredReward = async { orderRepository.evaluate(orderIdState.value.orderId) }

                    // The pair order matters: `onOrderLoaded` reads `first` as the `Order` and
                    // `second` as the reward number.
                    deferredOrder.await() to deferredReward.await()
                }
            })
        }
    }

    /** Result of [cancelOrder]: loader on the cancel button, then a refund event and a re-read of the order, or the error message. */
    internal fun onCancelOrderResult(data: ResultState<Any?>) {
        when (data) {
            is ResultState.Loading -> stateHolder.onEvent(OrderDetailEvent.ShowCancelButtonLoading)
            is ResultState.Success -> {
                val order = stateHolder.state.value.order
                val orderSum = order.amount
                // A missing summary or item list gives an empty items array, and the event is
                // still logged.
                val itemsList = order.orderItemsSummary?.items?.map { Pair(it.product, it.quantity) } ?: emptyList()
                // A missing amount becomes 0 rather than skipping the event.
                val refundValue = orderSum?.discounted?.toInt() ?: 0
                val firebaseLogger = appAnalyticsManager.firebaseLogger
                val itemBundles = itemsList.map { (product, quantity) ->
                    FirebaseAnalyticsProduct(product, quantity).toBundle(firebaseLogger.navigationLogger.currentScreenName())
                }
                // `value` is the discounted sum truncated by `toInt`, so a discounted 1499.9 logs
                // as 1499.
                firebaseLogger.logEvent(
                    bundleOf(
                        "items" to itemBundles.toTypedArray(),
                        "checkout" to "default",
                        "is_rocket" to order.isRocket,
                        "is_first_order" to order.isFirstOrder,
                        "transaction_id" to order.id,
                        "value" to refundValue
                    ),
                    "refund"
                )

                // After a successful cancel the loader stops and the order is reloaded, so the
                // screen shows the updated status.
                stateHolder.onEvent(OrderDetailEvent.StopCancelButtonLoading)
                updateOrder()
                // `isOrderPaid` comes from the order captured before the reload. A missing total
                // or bonus is sent as 0.
                if (order.isOrderPaid) {
                    val total = orderSum?.total?.toInt() ?: 0
                    val bonusAmount = orderSum?.bonusPaid?.toInt() ?: 0
                    appAnalyticsManager.dispatchAction(CancelCertificateEvent(appAnalyticsManager, order.id, total, bonusAmount))
                }
            }
            is ResultState.Error -> {
                // The cancel button loader is hidden only after the message is posted.
                val err = data.throwable as ParsedError
                // The throwable must be a `ParsedError`; any other type fails the cast. The
                // user-facing text comes from `HttpErrorMapper`.
                Logger2.e(err)
                postSingleEvents(OrderNavigationEvent.ShowMessageEvent(HttpErrorMapper.messageOf(err)))
                stateHolder.onEvent(OrderDetailEvent.StopCancelButtonLoading)
            }
        }
    }

    /** Result of [updateOrder]: a Pair of the order and its reward points, or the error. */
    internal fun onOrderLoaded(result: ResultState<Any?>) {
        // These are separate `if`s rather than a `when`, but a single `ResultState` matches only
        // one of them.
        if (result is ResultState.Loading) {
            stateHolder.onEvent(OrderDetailEvent.ShowLoading)
        }
        if (result is ResultState.Success) {
            // The value must be the pair built in `updateOrder`. The reward may be any `Number`,
            // so an Int 120 becomes 120.0.
            val pair = result.value as Pair<*, *>
            stateHolder.onEvent(OrderDetailEvent.OrderBonusEvent(pair.first as Order, (pair.second as Number).toDouble()))
        }
        if (result is ResultState.Error) {
            // The error is both logged and passed to state, so the screen can show it.
            val error = result.throwable as ParsedError
            Logger2.broadcaster.error(error)
            stateHolder.onEvent(OrderDetailEvent.ErrorEvent(error = error))
        }
    }

    /** Push status read at start: an unsubscribed user sees the toggle off. */
    internal fun onPushStatusLoaded(result: ResultState<Any?>) {
        // Only an explicit `false` turns the toggle off; `true` leaves the state as it is, and
        // `Loading` is ignored.
        when (result) {
            is ResultState.Loading -> Unit
            is ResultState.Success -> if (result.value == false) {
                stateHolder.onEvent(OrderDetailEvent.PushToggleEvent(ToggleState.WithToggle(false)))
            }
            is ResultState.Error -> Logger2.e(result.throwable as ParsedError)
        }
    }

    // SBP orders go to the SBP screen, all others to card payment, as the orders list does.
    fun handlePayForOrderClick() {
        val order = stateHolder.state.value.order
        // Only `DeliveryMethod.SBP` takes the SBP route; every other payment method goes to card
        // payment.
        if (order.paymentMethod == DeliveryMethod.SBP) {
            postSingleEvents(OrderNavigationEvent.NavSbpPayment(SbpPaymentArgs(order.id, false)))
        } else {
            postSingleEvents(OrderNavigationEvent.NavCardPayment(
                CardPaymentArgs(CardPaymentArgs.FROM.OTHER, order.id, order.amount?.leftToPay.orZero(), order.hasEshopCertificate)
            ))
        }
    }

    // Opens the cancel confirmation sheet.
    fun handleCancelOrderClick() = stateHolder.onEvent(OrderDetailEvent.CertificateToggleEvent(true))

    // Closes the sheet; a confirmed cancel goes on to the reason screen, whose reason comes back to cancelOrder.
    fun handleCancelOrderBottomSheetDismiss(andNavigateUp: Boolean) {
        // The sheet is closed in both cases; navigation follows only when `andNavigateUp` is true.
        stateHolder.onEvent(OrderDetailEvent.CertificateToggleEvent(false))
        if (andNavigateUp) {
            val order = stateHolder.state.value.order
            postSingleEvents(OrderNavigationEvent.NavCancelOrder(
                CancelOrderArgs(order.id, 0, order.amount?.total?.toInt().orZero())
            ))
        }
    }

    fun handleDownloadAllPdf() {
        // A null certificate list gives an empty id list, which is still passed to the coroutine.
        val ids = stateHolder.state.value.order.certificateOrderItems.orEmpty().map { it.id }
        // The coroutine is invoked with the launched scope itself.
        viewModelScope.launch { DownloadAllPdfCoroutine(this@OrderDetailViewModel, ids)(this) }
    }

    // Seeing a certificate opens its PDF, as downloading it does.
    fun handleSeeCertificate(certificate: OrderItem) = handleDownloadCertPdf(certificate)

    fun handleDownloadCertPdf(certificate: OrderItem) {
        // Each call launches a separate coroutine, so repeated taps start parallel downloads.
        viewModelScope.launch { DownloadCertPdfCoroutine(this@OrderDetailViewModel, certificate.id)() }
    }

    fun handleShareCertificate(certificate: OrderItem) = postSingleEvents(OrderNavigationEvent.NavCertificate(certificate))

    fun onProductClick(productId: Int) = postSingleEvents(OrderNavigationEvent.NavProductCard(productId))

    // The status sheet of this order.
    fun handleStatusClick(order: Order) {
        // If `toOrderUi` returns null, the method returns early and no navigation event is posted.
        postSingleEvents(OrderNavigationEvent.NavOrderDetail(toOrderUi(order) ?: return))
    }
}
