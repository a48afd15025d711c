package pickup.ui

import android.graphics.Bitmap
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/**
 * One pickup way of the pickup tab: from a store or from a pickup point, with the chosen point (if any),
 * its map pin and the lowest delivery cost of the way.
 */
sealed class PickupPointUi(
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val isEnabled: Boolean,
    val point: PointDomain?,
    val pointPin: Bitmap?,
    val fromDeliveryCost: Double,
) {
    class Store(isSelected: Boolean, isAvailable: Boolean, isEnabled: Boolean, point: PointDomain?, pointPin: Bitmap?, fromDeliveryCost: Double) :
        PickupPointUi(isSelected, isAvailable, isEnabled, point, pointPin, fromDeliveryCost)

    class Point(isSelected: Boolean, isAvailable: Boolean, isEnabled: Boolean, point: PointDomain?, pointPin: Bitmap?, fromDeliveryCost: Double) :
        PickupPointUi(isSelected, isAvailable, isEnabled, point, pointPin, fromDeliveryCost)
}
