package app.ui.specs

import pickup.PickupAction
import pickup.PickupDetailInfo
import app.points.PointList
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

/**
 * Builds PointsLoaded from v and the three arguments. A mismatched argument type throws
 * ClassCastException.
 */
class SpecsCallback(private val kind: Int, private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return PickupAction.PointsLoaded(v as PointList, firstArg as PickupDetailInfo, secondArg as PickupDetailInfo, thirdArg as PickupType)
    }
}
