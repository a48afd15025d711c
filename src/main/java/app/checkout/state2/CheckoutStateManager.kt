/*
 * Holds the checkout state in a BehaviorSubject and changes it by copying the current snapshot
 * with a field replaced and emitting the copy, so subscribers get a whole state each time. The
 * setters that store a courier, mail or pickup choice also log an add_shipping_info event when the
 * choice is non-null. trackShippingInfo builds that event from the state read after the emission.
 * selectDelivery chains these setters: it clears the last check failure, stores the option, then
 * sets the delivery type, each as its own emission. reset starts over from the initial state.
 */
package app.checkout.state2

import app.analytics.AnalyticsTracker
import app.catalog.basket.ItemsSummary
import app.checkout.model.CheckoutState
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderInfo
import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import checkout.CheckoutSummary
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.DeliveryOption2
import app.delivery.DeliveryType
import app.delivery.PickupSelection
import io.reactivex.subjects.BehaviorSubject
import androidx.core.os.bundleOf
import app.analytics.FirebaseAnalyticsProduct
import utils.orZero
import recipient.ReceiverInfo
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

class CheckoutStateManager(val appAnalyticsManager: AnalyticsTracker) {
    /**
     * Starting from INITIAL, a new subscriber gets a snapshot at once.
     */
    val stateSubject: BehaviorSubject<CheckoutState> = BehaviorSubject.createDefault(CheckoutState.INITIAL)
    /**
     * Falls back to INITIAL when the subject holds no value, so every update builds on the latest
     * snapshot or on the initial one.
     */
    val state: CheckoutState
        get() = stateSubject.value ?: CheckoutState.INITIAL

    fun updateOrderOption(orderOption: CourierDelivery?) {
        stateSubject.onNext(state.copy(orderOption = orderOption))
        if (orderOption != null) {
            // Runs after onNext, so the state read here already holds the new option; storing null
            // logs nothing.
            state.let { appAnalyticsManager.dispatchAction { trackShippingInfo(it) } }
        }
    }

    fun updatePaymentInfo(paymentInfo: PaymentMethodDomain?) {
        stateSubject.onNext(state.copy(paymentMethod = paymentInfo))
    }

    fun updateDelivery(courierOption: CourierOption?) {
        stateSubject.onNext(state.copy(selectedCourierOption = courierOption))
        courierOption?.let { state.let { appAnalyticsManager.dispatchAction { trackShippingInfo(it) } } }
    }

    fun updatePickup(pickup: PickupSelection?, forType: PickupType) {
        when (forType) {
            // PICKUP_POINT stores the choice in selectedPickupPoint and STORE in selectedLocker;
            // the other field keeps its value.
            PickupType.PICKUP_POINT -> stateSubject.onNext(state.copy(selectedPickupPoint = pickup))
            PickupType.STORE -> stateSubject.onNext(state.copy(selectedLocker = pickup))
        }
        pickup?.let { state.let { appAnalyticsManager.dispatchAction { trackShippingInfo(it) } } }
    }

    fun updateReceiver(receiverInfo: ReceiverInfo) {
        stateSubject.onNext(state.copy(receiverInfo = receiverInfo))
    }

    /**
     * Stores the delivery under its kind, then makes that kind the selected delivery type. Each
     * step checks its choice before storing it, so a fresh choice counts as checked: the failure of
     * an earlier check (the first load's, with nothing chosen) is dropped.
     */
    fun selectDelivery(selectedDelivery: DeliveryOption2) {
        setDeliveryCheckFail(null)
        // Each branch emits twice: first the option through its setter, which may log analytics,
        // then the delivery type. An option of any other kind only clears the failure.
        when (selectedDelivery) {
            is CourierDelivery -> {
                updateOrderOption(selectedDelivery)
                stateSubject.onNext(state.copy(deliveryType = DeliveryType.COURIER))
            }
            is CourierOption -> {
                updateDelivery(selectedDelivery)
                stateSubject.onNext(state.copy(deliveryType = DeliveryType.MAIL))
            }
            is PickupSelection -> {
                // With pickupType unset, the choice is stored as selectedPickupPoint.
                updatePickup(selectedDelivery, state.pickupType ?: PickupType.PICKUP_POINT)
                stateSubject.onNext(state.copy(deliveryType = DeliveryType.PICKUP))
            }
        }
    }

    fun setDeliveryType(deliveryType: DeliveryType?) {
        stateSubject.onNext(state.copy(deliveryType = deliveryType))
    }

    fun setPickupType(pickupType: PickupType?) {
        stateSubject.onNext(state.copy(pickupType = pickupType))
    }

    fun setPaymentMethod(paymentMethod: PaymentMethodDomain?) {
        stateSubject.onNext(state.copy(paymentMethod = paymentMethod))
    }

    /** isApplied says whether the certificate is spent on the order. */
    fun setCertificate(certificate: CertificateInfo, isApplied: Boolean = certificate.isApplied) {
        // Calling with the default keeps the certificate's own flag; passing false stores a copy
        // marked unapplied.
        stateSubject.onNext(state.copy(certificate = certificate.copy(isApplied = isApplied)))
    }

    fun setUseBonuses(useBonuses: Boolean) {
        stateSubject.onNext(state.copy(useBonuses = useBonuses))
    }

    fun setPointsToSpend(pointsToSpend: Int?) {
        stateSubject.onNext(state.copy(pointsToSpend = pointsToSpend))
    }

    fun setPreorderProduct(preorderProduct: PreorderProduct?) {
        stateSubject.onNext(state.copy(preorderProduct = preorderProduct))
    }

    fun setItemsSummary(itemsSummary: ItemsSummary?) {
        stateSubject.onNext(state.copy(itemsSummary = itemsSummary))
    }

    fun setLastOrderInfo(lastOrderInfo: LastOrderInfo?) {
        stateSubject.onNext(state.copy(lastOrderInfo = lastOrderInfo))
    }

    fun setDeliveryCheckFail(selectedDeliveryCheckFail: CheckResult.Failed?) {
        stateSubject.onNext(state.copy(selectedDeliveryCheckFail = selectedDeliveryCheckFail))
    }

    fun setPaymentMethodPassedCheck(isPaymentMethodPassedCheck: Boolean) {
        stateSubject.onNext(state.copy(isPaymentMethodPassedCheck = isPaymentMethodPassedCheck))
    }

    fun setSummary(summary: CheckoutSummary) {
        stateSubject.onNext(state.copy(summary = summary))
    }

    fun setPaymentMethods(paymentMethods: List<PaymentMethodDomain>) {
        stateSubject.onNext(state.copy(paymentMethods = paymentMethods))
    }

    /**
     * Starts a new checkout: the choices of the last one are dropped. The receiver and the
     * certificate are kept unless the flags say to clear them too.
     */
    fun reset(clearReceiver: Boolean, clearCertificate: Boolean) {
        // A single emission built from INITIAL: every other field returns to its initial value,
        // and a cleared receiver or certificate becomes EMPTY.
        stateSubject.onNext(
            CheckoutState.INITIAL.copy(
                receiverInfo = if (clearReceiver) ReceiverInfo.EMPTY else state.receiverInfo,
                certificate = if (clearCertificate) CertificateInfo.EMPTY else state.certificate,
            )
        )
    }

    /** Logs the add_shipping_info event for the checkout (a delivery was chosen). */
    private fun trackShippingInfo(checkout: CheckoutState) {
        val tracker = appAnalyticsManager
        val isPreorder = checkout.isPreorder()
        val preorderProduct = checkout.preorderProduct
        val itemsSummary = checkout.itemsSummary
        // A preorder logs one item: the product stored under PREORDER_PRODUCT_KEY, with the
        // preorder quantity (0 if there is none) and index 0. If no product is stored, the list is
        // empty. Otherwise each basket item is logged with a 1-based index, so the first item gets
        // 1.
        val ecommerceItems: List<FirebaseAnalyticsProduct> =
            if (isPreorder)
                tracker.sharedProductManager.getProduct("PREORDER_PRODUCT_KEY")
                    ?.let {
                        listOf(FirebaseAnalyticsProduct(it, preorderProduct?.quantity.orZero(), "RUB", 0, false))
                    }
                    .orEmpty()
            else itemsSummary?.items
                ?.mapIndexed { i, basketItem ->
                    FirebaseAnalyticsProduct(basketItem.product, basketItem.quantity, "RUB", i + 1, true)
                }
                .orEmpty()
        // For a preorder the value is discount price times quantity, e.g. 250 × 2 gives 500.0;
        // otherwise totalAmount is parsed, and a missing or unparsable amount gives 0.0.
        val value = if (checkout.isPreorder()) preorderProduct?.let { (it.discountPrice * it.quantity).toDouble() }.orZero() else itemsSummary?.totalAmount?.toDoubleOrNull().orZero()
        // The discount is sent as a string; outside a preorder, a missing discountAmount becomes
        // an empty string.
        val discount = if (checkout.isPreorder()) preorderProduct?.totalDiscount().toString() else itemsSummary?.discountAmount.orEmpty()
        val bundle = bundleOf(
            "currency" to "RUB",
            "items" to ecommerceItems.map { it.toBundle("checkout_delivery", itemsSummary?.promoCode?.code) }.toTypedArray(),
            "value" to value,
        )
        bundle.putString("coupon", itemsSummary?.promoCode?.code)
        bundle.putString("shipping_tier", checkout.shippingTier())
        bundle.putString("checkout", checkout.checkoutInfo().value)
        bundle.putString("discount", discount)
        // True only when the whole chain resolves to true; a null at any step logs false.
        bundle.putBoolean("is_first_order", checkout.lastOrderInfo?.lastOrder?.order?.isFirstOrder == true)
        bundle.putBoolean("is_rocket", checkout.isRocket())
        tracker.firebaseLogger.logEvent(bundle, "add_shipping_info")
    }
}
