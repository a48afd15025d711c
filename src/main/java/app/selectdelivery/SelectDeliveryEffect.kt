/*
 * The results SelectDeliveryActor emits and SelectDeliveryReducer folds into SelectDeliveryState:
 * Loading before the tariff request, then Loaded or Failed, and TypeSelected for a chosen delivery
 * type.
 */
package app.selectdelivery

import app.delivery.DeliveryGroupDomain
import app.delivery.DeliveryType
import ru.galtano.mobile.domain.city.model.LocationDomain

sealed class SelectDeliveryEffect {
    class Loading(val location: LocationDomain, val isPreorder: Boolean) : SelectDeliveryEffect()
    class Loaded(val deliveryGroups: List<DeliveryGroupDomain>) : SelectDeliveryEffect()
    class Failed(val error: Throwable) : SelectDeliveryEffect()
    class TypeSelected(val deliveryType: DeliveryType) : SelectDeliveryEffect()
}
