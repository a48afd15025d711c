/*
 * Enumerates one-off checkout outputs as a sealed hierarchy: display requests for orders, errors,
 * progress, success and the SbpToCard notice, flag changes for loading and bonuses, and two
 * bundles of data. OpenBasket carries the basket with its preorder, receiver and bonus figures.
 * UpdateCheckoutState carries the receiver, delivery, payment, certificate and point fields that
 * CheckoutState holds under mostly matching names.
 */
package checkout2

import voucher.VoucherInfo
import checkout.CheckoutSummary
import app.catalog.basket.ItemsSummary
import app.certificate.CertificateInfo
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.DeliveryType
import app.delivery.PickupSelection
import app.errors.ParsedError
import app.points.PointList
import recipient.ErrorCode
import recipient.ReceiverInfo
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import suggestion.Order

sealed class CheckoutEffect {
    class ShowOrder(val order: Order) : CheckoutEffect()

    class ShowError(val error: ParsedError) : CheckoutEffect()

    class ShowErrorMessage(val error: ParsedError) : CheckoutEffect()

    object ResetCheckout: CheckoutEffect()

    class ShowProgress(val isVisible: Boolean) : CheckoutEffect()

    /**
     * Defaults to true, so ShowSuccess() with no argument reports success.
     */
    class ShowSuccess(val isSuccess: Boolean = true) : CheckoutEffect()

    class SetCheckoutLoading(val isLoading: Boolean) : CheckoutEffect()

    class ApplyBonuses(val isApplied: Boolean) : CheckoutEffect()

    class SetActionLoading(val isActionLoading: Boolean) : CheckoutEffect()

    class OpenBasket(
        val basket: ItemsSummary,
        val preorderProduct: PreorderProduct?,
        val receiverInfo: ReceiverInfo?,
        val bonusesForOrder: Double,
        val availableBonuses: Int?
    ): CheckoutEffect()

    /**
     * Declared as a data object, so toString yields the plain name, unlike ResetCheckout, which is
     * a plain object.
     */
    data object HideSbpToCardMessage: CheckoutEffect()

    data object ShowActionLoading: CheckoutEffect()

    data object ShowSbpToCardChangeSnackbar: CheckoutEffect()

    /**
     * The state's selectedDeliveryMethod arrives here as deliveryMethod. receiverError and points
     * are nullable here but non-null in CheckoutState, so copying them over needs a non-null
     * substitute whenever they are null.
     */
    class UpdateCheckoutState(
        val receiverInfo: ReceiverInfo?,
        val receiverError: ErrorCode?,
        val summary: CheckoutSummary?,
        val paymentMethod: PaymentMethodDomain?,
        val deliveryMethod: DeliveryType?,
        val deliveryCourierInfo: CourierDelivery?,
        val deliveryMailInfo: CourierOption?,
        val deliveryPickupInfo: PickupSelection?,
        val isPaymentMethodPassedCheck: Boolean,
        val lastOrderData: LastOrderInfo?,
        val selectedDeliveryCheckFail: CheckResult.Failed?,
        val isBonusesApplied: Boolean,
        val certificateInfo: CertificateInfo,
        val sbpError: VoucherInfo?,
        val points: PointList?
    ) : CheckoutEffect()
}
