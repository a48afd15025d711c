/*
 * Holds one pickup type's tariffs, a from delivery cost and the chosen point with its pin bitmap.
 * withPoint returns a copy with both point fields replaced together.
 */
package pickup

import android.graphics.Bitmap
import app.delivery.DeliveryGroupTariff
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

data class PickupDetailInfo(
    val type: PickupType,
    val tariffes: List<DeliveryGroupTariff>,
    val fromDeliveryCost: Double?,
    val point: PointDomain?,
    val pointPin: Bitmap?
){
    fun withPoint(domain: PointDomain, bitmap: Bitmap?) =  copy(point = domain, pointPin = bitmap)
}
