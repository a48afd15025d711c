/*
 * Groups the delivery screen's handlers; the top-level ones have no defaults, while pickup,
 * address and mail handlers arrive as bundles.
 */
package app.delivery2

import app.selectdelivery.CellItem
import mailform.MailCallbacks

class DeliveryScreenCallbacks(
    val onRefreshClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onContinueClick: () -> Unit,
    val onSelectCityClick: () -> Unit,
    val onDeliveryTabClick: (CellItem) -> Unit,
    val pickupCallbacks: PickupPointCallbacks,
    val addressCallbacks: AddressFormCallbacks,
    val content: MailCallbacks
)
