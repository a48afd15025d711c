package app.checkout.model

import app.catalog.basket.ItemsSummary
import app.certificate.CertificateInfo
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderInfo
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import checkout.CheckoutSummary
import voucher.VoucherInfo
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.DeliveryOption2
import app.delivery.DeliveryType
import app.delivery.PickupSelection
import recipient.ReceiverInfo
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

/**
 * What the buyer has chosen so far across the checkout screens (one per app, held by
 * CheckoutStateManager): one delivery of each kind, the selected delivery type, the payment
 * method, the receiver, certificate and bonuses, and the basket or preorder product being bought.
 */
data class CheckoutState(
    val orderOption: CourierDelivery?,
    val selectedCourierOption: CourierOption?,
    val selectedPickupPoint: PickupSelection?,
    val selectedLocker: PickupSelection?,
    val deliveryType: DeliveryType?,
    val pickupType: PickupType?,
    val paymentMethod: PaymentMethodDomain?,
    val receiverInfo: ReceiverInfo,
    val certificate: CertificateInfo,
    val pointsToSpend: Int?,
    val useBonuses: Boolean,
    val preorderProduct: PreorderProduct?,
    val itemsSummary: ItemsSummary?,
    val lastOrderInfo: LastOrderInfo?,
    /** Why the selected delivery failed the checkout check; null when it passed or was not checked. */
    val selectedDeliveryCheckFail: CheckResult.Failed?,
    /** Whether the payment methods on offer let the order be paid by a new card. */
    val isPaymentMethodPassedCheck: Boolean,
    /** The last checkout summary the server computed for these choices. */
    val summary: CheckoutSummary? = null,
    /** The payment methods offered for the chosen delivery. */
    val paymentMethods: List<PaymentMethodDomain> = emptyList(),
) {
    /**
     * Why SBP cannot pay the order: SBP is chosen and the summary leaves less than 11 roubles to
     * pay (and SBP may be the only method offered); null otherwise.
     */
    fun voucherInfo(): VoucherInfo? = when {
        paymentMethod?.type != DeliveryMethod.SBP || summary == null || summary.orderAmounts.leftToPay >= 11 -> null
        paymentMethods.all { it.type == DeliveryMethod.SBP } -> VoucherInfo.SUM_LESS_THAN_11_AND_ITS_THE_ONLY_ONE
        else -> VoucherInfo.SUM_LESS_THAN_11
    }

    /** The stored delivery of the selected type; a store pickup is kept apart from a pickup point. */
    fun delivery(): DeliveryOption2? = when (deliveryType) {
        DeliveryType.COURIER -> orderOption
        DeliveryType.MAIL -> selectedCourierOption
        DeliveryType.PICKUP -> if (pickupType == PickupType.STORE) selectedLocker else selectedPickupPoint
        DeliveryType.UNKNOWN, null -> null
    }

    fun isPreorder(): Boolean = preorderProduct != null

    /** The checkout flow for analytics: a preorder of one product or the basket checkout. */
    fun checkoutInfo(): CheckoutInfo = if (isPreorder()) CheckoutInfo.PREORDER else CheckoutInfo.DEFAULT

    /** The selected delivery group as analytics names it: "courier", "post" or "point". */
    fun shippingTier(): String? = when (deliveryType) {
        DeliveryType.COURIER -> "courier"
        DeliveryType.MAIL -> "post"
        DeliveryType.PICKUP -> "point"
        DeliveryType.UNKNOWN, null -> null
    }

    /** A rocket order is a pickup at a point that offers rocket delivery. */
    fun isRocket(): Boolean = (delivery() as? PickupSelection)?.point?.isRocketAvailable == true

    companion object {
        val INITIAL = CheckoutState(
            orderOption = null,
            selectedCourierOption = null,
            selectedPickupPoint = null,
            selectedLocker = null,
            deliveryType = null,
            pickupType = null,
            paymentMethod = null,
            receiverInfo = ReceiverInfo.EMPTY,
            certificate = CertificateInfo.EMPTY,
            pointsToSpend = null,
            useBonuses = false,
            preorderProduct = null,
            itemsSummary = null,
            lastOrderInfo = null,
            selectedDeliveryCheckFail = null,
            isPaymentMethodPassedCheck = true,
        )
    }
}
