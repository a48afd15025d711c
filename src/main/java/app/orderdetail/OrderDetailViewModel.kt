package app.orderdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsHolder
import app.core2.ArgsBundleProvider
import app.core2.ResultState
import app.dispatch.CheckoutPresenter
import app.dispatch.LambdaDispatcher
import app.events.EventTracker
import app.analytics.checkout.CheckoutAnalytics
import androidx.navigation.NavArgsLazy
import app.lazygrid.LazyDragHandler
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

    private var notificationJob: Job? = null
    private var updateJob: Job? = null

    private val orderIdState: NavArgsLazy<OrderDetailFragmentArgs> = NavArgsLazy(
        OrderDetailFragmentArgs::class,
        ArgsBundleProvider(this)
    )

    init {
        stateHolder.onEvent(OrderDetailEvent.ErrorMessageEvent(orderIdState.value.orderId))
        updateOrder()
        // The flag is checked only at construction, so turning it on later does not start the
        // status update for this instance.
        if (cyteRenFeatureFlag.isEnabled()) {
            viewModelScope.launch { UpdateNotificationStatusCoroutine(this@OrderDetailViewModel)() }
        }
    }

    fun cancelOrder(reason: String?) {
        // The reason sent to the backend is tagged with the app's prefix
        val analyticsReason = reason?.let { "[storefront] $it" }
        // The order is read once, when the call is made, so the id cancelled is the one shown at
        // that moment, even if state changes before the request runs.
        val order = stateHolder.state.value.order

        viewModelScope.launch {
            execute({ LambdaDispatcher(this@OrderDetailViewModel, 14)(it) }, {
                orderRepository.engine
                    .cancelOrder(orderId = order.id, cancelReason = analyticsReason)
            })
        }
    }

    fun sendNotificationSubscriptionResult(isGranted: Boolean) {
        // An earlier, still-running request is cancelled first, so only the result for the latest
        // grant or deny choice reaches the success handler.
        notificationJob?.cancel()
        notificationJob = viewModelScope.launch {
            execute(
                { @Suppress("UNCHECKED_CAST") PushSubscriptionResultHandler(this@OrderDetailViewModel, isGranted)(it as ResultState<Boolean>) },
                block = { notificationSubscription.setMobilePushEnabled(isGranted).await() }
            )
        }
    }

    fun updateOrder() {
        viewModelScope.launch {
            execute({ LazyDragHandler(this@OrderDetailViewModel, 10)(it) }, block = {
                // Order and reward are loaded in parallel
                coroutineScope {
                    val deferredOrder = async { orderRepository.engine.fetchOrder(orderIdState.value.orderId) }
                    val deferredReward = async { orderRepository.evaluate(orderIdState.value.orderId) }

                    deferredOrder.await() to deferredReward.await()
                }
            })
        }
    }
}
