/*
 * Folds each pickup action into a new immutable PickupState, with no side effects, and serves as
 * the reducer for the actions that PickupWishActor emits. Most branches copy the current state and
 * change only the fields the action concerns. PointsLoaded and Dismiss instead rebuild from
 * PickupState.INITIAL and drop everything else. Starting a load clears the error, and a failure
 * clears both loading flags.
 */
package app.pickup.reducer

import pickup.PickupAction
import pickup.PickupState
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

class PickupEffectReducer : Function2<PickupState, PickupAction, PickupState> {

    override fun invoke(
        state: PickupState,
        effect: PickupAction
    ): PickupState {
        return when(effect){
            is PickupAction.TariffSelected -> {
                state.copy(selectedTariffType = effect.pickupType)
            }
            is PickupAction.PointSelected -> {
                val type = effect.forType
                val selectedItem = effect.point
                val pin = effect.pin

                // Only the detail info of the action's type is updated. If that info is null it
                // stays null, so a point selected before any points have loaded is dropped.
                when(type){
                    PickupType.STORE -> {
                        val oldStoreDetailInfo = state.storeInfo
                        state.copy(
                            storeInfo = oldStoreDetailInfo?.withPoint(selectedItem, pin)
                        )
                    }
                    PickupType.PICKUP_POINT -> {
                        val oldDetailInfo = state.pickupDetailInfo
                        state.copy(
                            pickupDetailInfo = oldDetailInfo?.withPoint(selectedItem, pin)
                        )
                    }
                }
            }
            is PickupAction.PointsLoaded -> {
                val pickupType = effect.pickupType
                val pickupDetailInfo = effect.pickupDetailInfo
                val storeInfo = effect.storeInfo
                val points = effect.points
                // Built from INITIAL rather than from the current state, so any previously
                // selected point or error is discarded. A null pickupType keeps INITIAL's tariff
                // type.
                PickupState.INITIAL.copy(
                    isPointsLoading = false,
                    isLoadingFullScreen = false,
                    error = null,
                    selectedTariffType = pickupType ?: PickupState.INITIAL.selectedTariffType,
                    pickupDetailInfo = pickupDetailInfo,
                    storeInfo = storeInfo,
                    points = points
                )
            }
            is PickupAction.Failed -> {
                state.copy(
                    isPointsLoading = false,
                    isLoadingFullScreen = false,
                    error = effect.error
                )
            }
            is PickupAction.Toggle -> {
                state.copy(
                    isPointsLoading = effect.enabled,
                    error = null
                )
            }
            is PickupAction.Loading -> {
                state.copy(
                    isLoadingFullScreen = effect.loading,
                    error = null
                )
            }
            is PickupAction.Dismiss -> {
                PickupState.INITIAL
            }
        }
    }
}
