/*
 * Sealed set of navigation targets for the pickup flow: close, delivery group info, tariff choice
 * for a pickup type, or details of one point for a type.
 */
package pickup

import app.delivery.DeliveryGroupDomain
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

sealed class PickupNavigation{

    object Close:PickupNavigation()
    class DeliveryInfo(val deliveryInfo: DeliveryGroupDomain): PickupNavigation()
    class Tariff(
        val pickupType: PickupType
    ): PickupNavigation()

    class PointDetails(
        val point: PointDomain,
        val pickupType: PickupType
    ):PickupNavigation()

}
