/*
 * Checkout input for a courier option, holding receiver data, payment method, optional bonus
 * points, a card-saving flag and gift-certificate payment details.
 */
package app.checkout2

import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierOption
import recipient.ReceiverInfo

internal class PaymentRequestSecondary(
    val deliveryInfo: CourierOption,
    val userData: ReceiverInfo,
    val checkoutPaymentMethod: PaymentMethodDomain,
    val bonusPoints: Int?,
    val saveCard: Boolean,
    val giftCertificatePaymentInfo: CertificateInfo
) : CheckoutInput
