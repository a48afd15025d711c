/*
 * Holds the whole checkout screen snapshot as an immutable data class, so a changed state is a new
 * instance, such as one built with copy(), and two states compare by their fields. Delivery
 * details sit in three separate per-type fields, and getDeliveryInfo picks one of them by
 * selectedDeliveryMethod. isDeliveryCheckPassed is derived from the stored check failure rather
 * than kept as its own flag. INITIAL gives the starting snapshot with first loading on and nothing
 * selected.
 */
package checkout2

import voucher.VoucherInfo
import checkout.CheckoutSummary
import app.catalog.basket.ItemsSummary
import app.catalog.basket.PromoCode
import app.certificate.CertificateInfo
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.DeliveryType
import app.delivery.DeliveryOption2
import app.delivery.PickupSelection
import app.errors.ParsedError
import app.points.PointList
import recipient.ErrorCode
import recipient.ReceiverInfo
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

data class CheckoutState(
    val isFirstLoading: Boolean,
    val isActionLoading: Boolean,
    val error: ParsedError?,
    val basketDomain: ItemsSummary,
    val summary: CheckoutSummary?,
    val preorderProduct: PreorderProduct?,
    val isProductsBottomSheetOpen: Boolean,
    val receiverInfo: ReceiverInfo?,
    val receiverError: ErrorCode,
    val paymentMethod: PaymentMethodDomain?,
    val isPaymentMethodPassedCheck: Boolean,
    val selectedDeliveryMethod: DeliveryType?,
    val deliveryCourierInfo: CourierDelivery?,
    val deliveryMailInfo: CourierOption?,
    val deliveryPickupInfo: PickupSelection?,
    val selectedDeliveryCheckFail: CheckResult.Failed?,
    val bonusesForOrder: Double,
    val availableBonuses: Int?,
    val isBonusesApplied: Boolean,
    val lastOrderData: LastOrderInfo?,
    val certificateInfo: CertificateInfo,
    val sbpError: VoucherInfo?,
    val showChangedFromSbpToCard: Boolean,
    val isChangingFromSbpToCard: Boolean,
    val points: PointList,
    val shouldShowSuccessScreen: Boolean,
) {
    /**
     * Derived on each read, so a copy that stores a CheckResult.Failed turns it false and clearing
     * that field back to null turns it true.
     */
    val isDeliveryCheckPassed: Boolean get() = selectedDeliveryCheckFail == null

    // The remaining delivery method carries no delivery info
    fun getDeliveryInfo(): DeliveryOption2? = when(selectedDeliveryMethod) {
        // A null method yields null before any info field is read, even when some info field holds
        // a value.
        null -> null
        // Returns only the field that matches the type; for example, PICKUP returns
        // deliveryPickupInfo even if deliveryCourierInfo is also set.
        DeliveryType.PICKUP -> deliveryPickupInfo
        DeliveryType.COURIER -> deliveryCourierInfo
        DeliveryType.MAIL -> deliveryMailInfo
        else -> null
    }

    /**
     * Shorthand for preorderProduct != null; it returns false for INITIAL.
     */
    fun hasPreorderProduct() = preorderProduct != null

    companion object {
        /**
         * The starting snapshot. isFirstLoading and isPaymentMethodPassedCheck are true and every
         * other flag is false. No receiver, payment or delivery is chosen, and bonusesForOrder is
         * 0.0. Because selectedDeliveryCheckFail is null, isDeliveryCheckPassed starts true and
         * getDeliveryInfo returns null.
         */
        val INITIAL = CheckoutState(
            isFirstLoading = true,
            isActionLoading = false,
            error = null,
            basketDomain = ItemsSummary(
                emptyList(),
                0,
                0,
                "",
                "",
                "",
                null,
                null,
                PromoCode.EMPTY_PROMO_CODE,
            ),
            summary = null,
            preorderProduct = null,
            isProductsBottomSheetOpen = false,
            receiverInfo = null,
            paymentMethod = null,
            isPaymentMethodPassedCheck = true,
            receiverError = ErrorCode.NO_ERROR,
            selectedDeliveryMethod = null,
            deliveryCourierInfo = null,
            deliveryMailInfo = null,
            deliveryPickupInfo = null,
            selectedDeliveryCheckFail = null,
            bonusesForOrder = 0.0,
            availableBonuses = null,
            isBonusesApplied = false,
            lastOrderData = null,
            certificateInfo = CertificateInfo.EMPTY,
            sbpError = null,
            showChangedFromSbpToCard = false,
            isChangingFromSbpToCard = false,
            points = PointList(),
            shouldShowSuccessScreen = false,
        )
    }
}
