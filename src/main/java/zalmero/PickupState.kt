/*
 * Models the pickup step as one of three exclusive states: nothing chosen yet, a chosen point with
 * its pickup type, or a list of points to show.
 */
package zalmero

import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

sealed class PickupState {
    object Idle : PickupState()
    data class PickupSelected(val pickedPoint: PointDomain, val pickupType: PickupType) : PickupState()
    data class ShowPoints(val points: PointList) : PickupState()
}
