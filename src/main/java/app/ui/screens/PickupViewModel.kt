package app.ui.screens

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsHolder
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import navargs.LazyArgs
import zalmero.PickupEvent
import zalmero.PickupViewState
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import ui.BaseViewModel

class PickupViewModel(
    savedStateHandle: SavedStateHandle,
    checkoutPresenter: CheckoutPresenter,
    eventReducer: PickupEventReducer,
    repository: AnalyticsHolder
) : BaseViewModel<PickupViewState>(savedStateHandle) {

    val repository: AnalyticsHolder

    val eventReducer: PickupEventReducer

    /**
     * Fragment arguments are read from the saved state bundle. The init block reads them, so they
     * must be present when the model is built.
     */
    val stateProperty = LazyArgs(
        ZalmeRoFragmentArgs::class,
        ArgsBundleProvider(this)
    )

    init {
        this.eventReducer = eventReducer
        this.repository = repository
        val pre = checkoutPresenter.checkoutStateManager.currentState()
        val parcel = stateProperty.value.data
        // isStore picks the store list over the pickup point list.
        val pickupType = if (parcel.isStore) PickupType.STORE else PickupType.PICKUP_POINT
        val items = checkoutPresenter.pickupStateFor(pickupType)
        // The filter event is handled before the points event, so the points arrive with the
        // filter already in state.
        val pre2 = PickupEvent.RocketFilterToggled(pre.rocketFilterEnabled())
        val pre3 = PickupEvent.PointsUpdated(items)
        eventReducer.handleAll(pre2, pre3)
    }
}
