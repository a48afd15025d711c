/*
 * Turns the store's effects into events for the three delivery features. Loading becomes Reset.
 * Loaded splits the groups by type into courier, mail and pickup, and Failed sends nothing. A
 * chosen method resends only its own group and leaves the other two null.
 */
package app.selectdelivery

import app.delivery.DeliveryType
import events.SelectDeliveryEvent
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState
import wish.SelectedShopWish

/** A reload first resets the three delivery features, then hands each its group. */
class SelectDeliveryNewsPublisher : (SelectedShopWish, SelectDeliveryEffect, SelectDeliveryState) -> SelectDeliveryEvent? {
    /**
     * firstOrNull takes the first group of each type, so later groups of the same type are ignored
     * and a type that was not loaded gives null. If no group of the chosen type is in the state,
     * all three fields are null.
     */
    override fun invoke(wish: SelectedShopWish, effect: SelectDeliveryEffect, state: SelectDeliveryState): SelectDeliveryEvent? =
        when (effect) {
            is SelectDeliveryEffect.Loading -> SelectDeliveryEvent.Reset
            is SelectDeliveryEffect.Loaded -> SelectDeliveryEvent.Loaded(
                courierInfo = effect.deliveryGroups.firstOrNull { it.type == DeliveryType.COURIER },
                russianMailInfo = effect.deliveryGroups.firstOrNull { it.type == DeliveryType.MAIL },
                pickupInfo = effect.deliveryGroups.firstOrNull { it.type == DeliveryType.PICKUP },
            )
            is SelectDeliveryEffect.Failed -> null
            // The chosen method's group goes to its store again, whose actor sets it as the checkout's delivery.
            is SelectDeliveryEffect.TypeSelected -> state.deliveryGroups.firstOrNull { it.type == effect.deliveryType }.let { group ->
                SelectDeliveryEvent.Loaded(
                    courierInfo = group?.takeIf { it.type == DeliveryType.COURIER },
                    russianMailInfo = group?.takeIf { it.type == DeliveryType.MAIL },
                    pickupInfo = group?.takeIf { it.type == DeliveryType.PICKUP },
                )
            }
        }
}
