package app.checkout2

import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.PickupSelection
import recipient.ReceiverInfo

/**
 * Same fields as PaymentRequest, but sourced from a PickupSelection instead of a courier.
 */
internal class PaymentRequestTertiary(
    val sourceData: PickupSelection,
    val delivery: ReceiverInfo,
    val paymentInfo: PaymentMethodDomain,
    val bonusPoints: Int?,
    val saveCard: Boolean,
    val address: CertificateInfo
) : CheckoutInput
