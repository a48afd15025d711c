/*
 * Checkout input for pickup orders, holding recipient, payment method, optional loyalty points, a
 * loyalty flag and the certificate.
 */
package app.checkout2

import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.PickupSelection
import recipient.ReceiverInfo

class PaymentRequestTertiary(
    val pickup: PickupSelection,
    val recipient: ReceiverInfo,
    val paymentMethod: PaymentMethodDomain,
    val loyaltyPoints: Int?,
    val loyaltyEnabled: Boolean,
    val certificate: CertificateInfo
) : CheckoutInput
