/*
 * Combines receiver info with a CourierDelivery as a DeliveryVariant.
 */
package app.checkout3

import app.delivery.CourierDelivery
import recipient.ReceiverInfo

class ReceiverDeliveryA(val receiverInfo: ReceiverInfo, val deliveryInfo: CourierDelivery) : DeliveryVariant
