package wish

import app.delivery.DeliveryType

/** Wishes of the delivery screen's main store. */
sealed class SelectedShopWish {
    /** Loads the delivery groups for the selected city. */
    object InitEvent : SelectedShopWish()

    /** The user switched the delivery-method tab. */
    class SetDeliveryType(val deliveryType: DeliveryType) : SelectedShopWish()

    /** Another city was chosen: the delivery groups are loaded again for it. */
    object CitySelected : SelectedShopWish()
}
