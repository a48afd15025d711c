package app.ui.screens

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsHolder
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import androidx.navigation.NavArgsLazy as LazyArgs
import androidx.compose.ui.text.input.TextFieldValue
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import zalmero.PickupState
import zalmero.ZalmeRoEvent as PickupEvent
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import app.points.PointList
import ui.BaseViewModel

class PickupViewModel(
    savedStateHandle: SavedStateHandle,
    checkoutPresenter: CheckoutPresenter,
    eventReducer: PickupEventReducer,
    repository: AnalyticsHolder
) : BaseViewModel<PickupState>(savedStateHandle) {

    val repository: AnalyticsHolder

    val eventReducer: PickupEventReducer

    /** Stores or pickup points, as the arguments asked; the chosen point goes back with it. */
    val pickupType: PickupType

    /** Every point of [pickupType]; the rocket filter narrows the shown ones from this list. */
    val allPoints: PointList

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
        val pre = checkoutPresenter.checkoutStateManager.state
        val parcel = stateProperty.value.data
        // enabled (the store list was asked for) picks the store list over the pickup point list.
        pickupType = if (parcel.enabled) PickupType.STORE else PickupType.PICKUP_POINT
        val items = checkoutPresenter.pickupStateFor(pickupType)
        allPoints = items
        // The filter event is handled before the points event, so the points arrive with the
        // filter already in state.
        val pre2 = PickupEvent.RocketFilterToggled(pre.isRocket())
        val pre3 = PickupEvent.PointsUpdated(
            if (pre.isRocket()) items.copy(points = items.points.filter { it.isRocketAvailable }) else items
        )
        eventReducer.handleAll(pre2, pre3)
    }

    /** The typed address narrows the search results to the points whose address holds it. */
    fun handleSearchQueryChange(query: TextFieldValue) {
        val results = eventReducer.stateFlow.value.points.points
            .filter { query.text.isNotBlank() && it.address.contains(query.text.trim(), ignoreCase = true) }
        eventReducer.handleAll(PickupEvent.AddressQueryChanged(query), PickupEvent.SearchResultsUpdated(ArrayList(results)))
    }

    fun clearSearch() {
        eventReducer.handleAll(PickupEvent.AddressQueryChanged(TextFieldValue()), PickupEvent.SearchResultsUpdated(arrayListOf()))
    }

    /** The chosen point goes back to the screen that opened the map, with the pickup type. */
    fun applyPointForCheckout(point: PointDomain) {
        postSingleEvents(PickupState.PickupSelected(point, pickupType))
    }

    /** With the filter on only the points that offer rocket delivery are shown on the map. */
    fun filterOnlyRocket(enabled: Boolean) {
        val points = if (enabled) allPoints.copy(points = allPoints.points.filter { it.isRocketAvailable }) else allPoints
        eventReducer.handleAll(PickupEvent.RocketFilterToggled(enabled), PickupEvent.PointsUpdated(points))
        postSingleEvents(PickupState.ShowPoints(points))
    }

    /** Closing the point's sheet drops the selection. */
    fun dismissSheet() {
        eventReducer.handle(PickupEvent.PointSelected(null))
    }

    fun handleSheetHiding() = dismissSheet()

    // The state holds nothing about dragging the sheet, so a drag changes no state.
    fun dragStart() {}

    fun dragEnd() {}
}
