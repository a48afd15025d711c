/*
 * Combines receiver info with a PickupSelection as a DeliveryVariant.
 */
package app.checkout3

import app.delivery.PickupSelection
import recipient.ReceiverInfo

class ReceiverDeliveryC(val receiverInfo: ReceiverInfo, val deliveryInfo: PickupSelection) : DeliveryVariant
