package app.checkout2

import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierDelivery
import recipient.ReceiverInfo

/**
 * Checkout input built from a CourierDelivery; bonusPoints may be null.
 */
internal class PaymentRequest(
    val sourceData: CourierDelivery,
    val delivery: ReceiverInfo,
    val paymentInfo: PaymentMethodDomain,
    val bonusPoints: Int?,
    val saveCard: Boolean,
    val address: CertificateInfo
) :
    CheckoutInput
