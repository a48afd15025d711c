package app.orderdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsHolder
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import app.dispatch.LambdaDispatcher
import app.errors.ErrorHandler
import app.lazygrid.LazyDragHandler
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import app.scripting.ScriptEvaluator
import app.state2.NotificationInteractor
import app.strings.StringProvider
import feature.flags.NotificationCenterFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ui.BaseViewModel
import app.core2.LazyArgs

class OrderDetailViewModel(
    savedState: SavedStateHandle,
    private val stateHolder: OrderDetailStateHolder,
    private val orderRepository: ScriptEvaluator,
    private val appAnalyticsManager: AnalyticsTracker,
    cyteRenFeatureFlag: NotificationCenterFlag,
    private val notificationSubscription: NotificationInteractor,
    private val featureFlags: CheckoutPresenter,
    private val stringProvider: StringProvider,
    private val errorHandler: ErrorHandler,
    private val navigationHelper: AnalyticsHolder,
) : BaseViewModel<OrderNavigationEvent>(savedState) {

    private var notificationJob: Job? = null
    private var updateJob: Job? = null

    private val orderIdState: LazyArgs<OrderDetailFragmentArgs> = LazyArgs(
        clazz = OrderDetailFragmentArgs::class,
        argsBundleProvider = ArgsBundleProvider(this)
    )

    init {
        stateHolder.onEvent(OrderDetailEvent.ErrorMessageEvent(orderIdState.value.orderId))
        updateOrder()
        // The flag is checked only at construction, so turning it on later does not start the
        // status update for this instance.
        if (cyteRenFeatureFlag.isEnabled()) {
            viewModelScope.launch(block = UpdateNotificationStatusCoroutine(this@OrderDetailViewModel, null))
        }
    }

    fun cancelOrder(reason: String?) {
        // The reason sent to the backend is tagged with the app's prefix
        val analyticsReason = reason?.let { "[storefront] $it" }
        // The order is read once, when the call is made, so the id cancelled is the one shown at
        // that moment, even if state changes before the request runs.
        val order = stateHolder.state.value.order

        viewModelScope.launch {
            execute(null, {
                orderRepository.engine
                    .cancelOrder(orderId = order.id, cancelReason = analyticsReason)
            }, LambdaDispatcher(this@OrderDetailViewModel, 14))
        }
    }

    fun sendNotificationSubscriptionResult(isGranted: Boolean) {
        // An earlier, still-running request is cancelled first, so only the result for the latest
        // grant or deny choice reaches the success handler.
        notificationJob?.cancel()
        notificationJob = viewModelScope.launch {
            execute(
                null,
                block = { notificationSubscription.setMobilePushEnabled(isGranted).await() },
                onSuccess = PushSubscriptionResultHandler(this@OrderDetailViewModel, isGranted)
            )
        }
    }

    fun updateOrder() {
        viewModelScope.launch {
            execute(null, block = {
                // Order and reward are loaded in parallel
                coroutineScope {
                    val deferredOrder = async { orderRepository.engine.fetchOrder(orderIdState.value.orderId) }
                    val deferredReward = async { orderRepository.evaluate(orderIdState.value.orderId) }

                    deferredOrder.await() to deferredReward.await()
                }
            }, onSuccess = LazyDragHandler(this@OrderDetailViewModel, 10))
        }
    }
}
