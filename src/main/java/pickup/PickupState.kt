/*
 * Immutable pickup screen state, with separate flags for point-list loading and full-screen
 * loading, an optional parsed error and optional pickup and store details.
 */
package pickup

import app.errors.ParsedError
import app.points.PointList
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

data class PickupState(
    val isPointsLoading:Boolean,
    val isLoadingFullScreen: Boolean,
    val error: ParsedError?,
    val storeInfo: PickupDetailInfo?,
    val pickupDetailInfo: PickupDetailInfo?,
    val selectedTariffType: PickupType,
    val points: PointList,
){
    companion object{
        /**
         * Start state: nothing is loading, there is no error or detail, the point list is empty
         * and the store type is preselected.
         */
        val INITIAL = PickupState(
            isPointsLoading= false,
            isLoadingFullScreen = false,
            error = null,
            storeInfo = null,
            pickupDetailInfo = null,
            selectedTariffType = PickupType.STORE,
            points = PointList(),
        )
    }
}
