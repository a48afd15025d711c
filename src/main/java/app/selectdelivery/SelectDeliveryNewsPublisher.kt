package app.selectdelivery

import app.delivery.DeliveryType
import events.SelectDeliveryEvent
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState
import wish.SelectedShopWish

/** A reload first resets the three delivery features, then hands each its group. */
class SelectDeliveryNewsPublisher : (SelectedShopWish, SelectDeliveryEffect, SelectDeliveryState) -> SelectDeliveryEvent? {
    override fun invoke(wish: SelectedShopWish, effect: SelectDeliveryEffect, state: SelectDeliveryState): SelectDeliveryEvent? =
        when (effect) {
            is SelectDeliveryEffect.Loading -> SelectDeliveryEvent.Reset
            is SelectDeliveryEffect.Loaded -> SelectDeliveryEvent.Loaded(
                courierInfo = effect.deliveryGroups.firstOrNull { it.type == DeliveryType.COURIER },
                russianMailInfo = effect.deliveryGroups.firstOrNull { it.type == DeliveryType.MAIL },
                pickupInfo = effect.deliveryGroups.firstOrNull { it.type == DeliveryType.PICKUP },
            )
            is SelectDeliveryEffect.Failed -> null
        }
}
