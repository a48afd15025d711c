/*
 * Combines receiver info with a CourierOption as a DeliveryVariant.
 */
package app.checkout3

import app.delivery.CourierOption
import recipient.ReceiverInfo

class ReceiverDeliveryB(val receiverInfo: ReceiverInfo, val deliveryInfo: CourierOption) : DeliveryVariant
