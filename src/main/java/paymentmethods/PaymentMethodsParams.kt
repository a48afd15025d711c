/*
 * Pairs the receiver with the delivery the user chose, and each subclass keeps that delivery in
 * its own type, so a when on the sealed class tells them apart.
 */
package paymentmethods

import app.delivery.CourierDelivery
import app.delivery.CourierOption
import app.delivery.PickupSelection
import recipient.ReceiverInfo

/** The receiver and chosen delivery that CheckoutRepository.getPaymentMethods asks payment methods for. */
sealed class PaymentMethodsParams {
    abstract val userData: ReceiverInfo
}

class CourierPaymentParams(override val userData: ReceiverInfo, val deliveryInfo: CourierDelivery) : PaymentMethodsParams()

/**
 * Mail delivery holds its choice as a CourierOption, not a CourierDelivery.
 */
class MailPaymentParams(override val userData: ReceiverInfo, val deliveryInfo: CourierOption) : PaymentMethodsParams()

class PickupPaymentParams(override val userData: ReceiverInfo, val deliveryInfo: PickupSelection) : PaymentMethodsParams()
