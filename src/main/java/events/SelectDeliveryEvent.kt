package events

import app.delivery.DeliveryGroupDomain

/** News of the delivery screen's main store, which the view model hands on to the three delivery features. */
sealed class SelectDeliveryEvent {
    /** The delivery groups of the city; a kind the city does not offer is null. */
    class Loaded(
        val courierInfo: DeliveryGroupDomain?,
        val russianMailInfo: DeliveryGroupDomain?,
        val pickupInfo: DeliveryGroupDomain?,
    ) : SelectDeliveryEvent()

    /** The groups are being reloaded: every feature drops what it holds. */
    object Reset : SelectDeliveryEvent()
}
