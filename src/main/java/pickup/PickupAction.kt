/*
 * Sealed set of events for the pickup flow, from loading and failure signals to tariff and point
 * choices. The loaded-points event carries fields that match the points, details and tariff type
 * held in PickupState.
 */
package pickup

import android.graphics.Bitmap
import app.errors.ParsedError
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

sealed  class PickupAction {

    class Loading( val loading :Boolean = true):PickupAction()
    class Toggle(val enabled : Boolean): PickupAction()
    class TariffSelected(
        val pickupType: PickupType,
    ):PickupAction()
    object Dismiss:PickupAction()

    class PointsLoaded (
        val points: PointList,
        val pickupDetailInfo: PickupDetailInfo?,
        val storeInfo: PickupDetailInfo?,
        val pickupType: PickupType?,


        ):PickupAction()
    class Failed(val error: ParsedError):PickupAction()

    class PointSelected(
        val forType: PickupType,
        val point: PointDomain,
        val pin:Bitmap?
    ):PickupAction()
}
