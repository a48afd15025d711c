package app.checkout2

import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierOption
import recipient.ReceiverInfo

/**
 * Same fields as PaymentRequest, but sourced from a CourierOption instead.
 */
internal class PaymentRequestSecondary(
    val sourceData: CourierOption,
    val delivery: ReceiverInfo,
    val paymentInfo: PaymentMethodDomain,
    val bonusPoints: Int?,
    val saveCard: Boolean,
    val address: CertificateInfo
) : CheckoutInput
