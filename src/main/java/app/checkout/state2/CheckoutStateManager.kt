package app.checkout.state2

import app.analytics.AnalyticsTracker
import app.checkout.model.CheckoutState
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PaymentInfo
import app.delivery.PickupSelection
import ui.product2.DeferredAction
import recipient.ReceiverInfo
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

class CheckoutStateManager(val appAnalyticsManager: AnalyticsTracker) {
    val stateSubject: Dd.a_2<CheckoutState> = Dd.a_2.c(CheckoutState.INITIAL)
    val state: CheckoutState
        get() = stateSubject.d() ?: CheckoutState.INITIAL

    fun updateOrderOption(orderOption: CourierDelivery?) {
        // copy keeps every other field. state is read after onNext, so the analytics action sees
        // the new option.
        stateSubject.onNext(state.copy(orderOption = orderOption))
        // Clearing with null publishes without tracking.
        if (orderOption != null) {
            appAnalyticsManager.dispatchAction(DeferredAction(state, 3, appAnalyticsManager))
        }
    }

    fun updatePaymentInfo(paymentInfo: PaymentInfo?) {
        // Payment and receiver changes are published without analytics.
        stateSubject.onNext(state.copy(paymentInfo = paymentInfo))
    }

    fun updateDelivery(courierOption: CourierOption?) {
        stateSubject.onNext(state.copy(selectedCourierOption = courierOption))
        courierOption?.let { appAnalyticsManager.dispatchAction(DeferredAction(state, 3, appAnalyticsManager)) }
    }

    fun updatePickup(pickup: PickupSelection?, forType: PickupType) {
        when (forType) {
            // Point and locker are separate fields; setting one leaves the other as it was.
            PickupType.PICKUP_POINT -> stateSubject.onNext(state.copy(selectedPickupPoint = pickup))
            PickupType.LOCKER -> stateSubject.onNext(state.copy(selectedLocker = pickup))
        }
        pickup?.let { appAnalyticsManager.dispatchAction(DeferredAction(state, 3, appAnalyticsManager)) }
    }

    fun updateReceiver(receiverInfo: ReceiverInfo) {
        stateSubject.onNext(state.copy(receiverInfo = receiverInfo))
    }
}
