/*
 * Bundles the courier delivery, receiver details, payment method, optional bonus points,
 * card-saving flag and applied certificate into one checkout input.
 */
package app.checkout2

import app.certificate.CertificateInfo
import app.checkout3.PaymentMethodDomain
import app.delivery.CourierDelivery
import recipient.ReceiverInfo

internal class PaymentRequest(
    val delivery: CourierDelivery,
    val shipmentInput: ReceiverInfo,
    val paymentMethod: PaymentMethodDomain,
    val bonusPoints: Int?,
    val saveCard: Boolean,
    val appliedCertificate: CertificateInfo
) :
    CheckoutInput
