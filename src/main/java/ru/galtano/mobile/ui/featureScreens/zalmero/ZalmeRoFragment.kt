/*
 * Hosts a Compose map screen for choosing a pickup point. Content collects the view model's
 * reducer state and passes it, with remembered callbacks that forward user actions to the view
 * model, into ZalmeRoScreen. Points reach the map through showMapPoints, which records the live
 * MapView and hands cluster items to showPlacemarks. handleEffect either redraws points, pops
 * back, or publishes the chosen point as a fragment result before popping. sheetState and
 * coroutineScope are captured during composition so a later placemark tap can expand the sheet;
 * until both are set, that expansion does nothing.
 */
package ru.galtano.mobile.ui.featureScreens.zalmero

import android.os.Bundle
import android.view.View
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.addBackPressCallback
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.points.PointList
import zalmero.ZalmeRoEvent
import zalmero.ZalmeRoState
import zalmero.PickupState
import app.ui.screens.ZalmeRoClusterItem
import pickupmapscreen.ZalmeRoScreen
import app.ui.screens.PickupViewModel
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoResult
import systembars.SystemBarsController

@AndroidEntryPoint
class ZalmeRoFragment : BaseZalmeRoFragment<PickupViewModel, PickupState>() {

    override val viewModel: PickupViewModel by viewModels()

    override val systemBarsController: SystemBarsController = SystemBarsController.Default

    /**
     * Set by showMapPoints and cleared when the screen disposes the map view; while null, a
     * ShowPoints effect draws nothing.
     */
    override var mapView: MapView? = null

    /**
     * Only handleOnCloseSheet assigns this, so it stays null until the screen reports its sheet
     * state.
     */
    private var sheetState: SheetState? = null
    private var coroutineScope: CoroutineScope? = null

    @Composable
    override fun Content() {
        val state = viewModel
            .eventReducer
            .stateFlow
            .collectAsState()
            .value
        val pointsIcons = state.points.bitmaps

        // rememberCoroutineScope returns the same scope across recompositions, so reassigning the
        // field here is harmless; the scope is cancelled when Content leaves composition.
        coroutineScope = rememberCoroutineScope()

        // Remembering the callbacks keeps their instances stable across recompositions, so
        // ZalmeRoScreen is not handed fresh lambdas on every state change.
        val handleOnMapViewDispose: () -> Unit = remember(this) {{ mapView = null }}
        val handleOnCloseSheet = remember(this) {{ sheetState: SheetState ->
            this@ZalmeRoFragment.sheetState = sheetState
        }}
        val changeSearchQuery = remember(viewModel) {{ text: TextFieldValue ->
            viewModel.handleSearchQueryChange(text)
        }}
        val applyPoint = remember(viewModel) {{ pointDomain: PointDomain ->
            viewModel.applyPointForCheckout(pointDomain)
        }}
        val handleSheetHiding = remember(viewModel) {{ viewModel.handleSheetHiding() }}
        val filterPointsByType = remember(viewModel) {{ data: Boolean ->
            viewModel.filterOnlyRocket(data)
        }}
        // Keyed on state, so a recreated map view draws the current points rather than the
        // points captured at first composition.
        val handleMapViewCreated = remember(this, state) {{ createdMapView: MapView ->
            showMapPoints(createdMapView, state.points)
        }}
        val handleMapTap = remember(this) {{ viewModel.clearSearch() }}
        val handleLongTap = remember(this) {{ viewModel.dismissSheet() }}
        val handleSheetDragStart = remember(this) {{ viewModel.dragStart() }}
        val handleSheetDragEnd = remember(this) {{ viewModel.dragEnd() }}
        val handleClusterTap = remember(this) {{ point: Point ->
            moveCamera(point, 17f)
        }}

        ZalmeRoScreen(
            state,
            pointsIcons,
            handleMapViewCreated,
            handleOnMapViewDispose,
            handleOnCloseSheet,
            handleMapTap,
            handleLongTap,
            handleSheetDragStart,
            handleSheetDragEnd,
            changeSearchQuery,
            handleClusterTap,
            applyPoint,
            handleSheetHiding,
            filterPointsByType
        )
    }

    /**
     * Each PickupState case ends in navigation or a redraw: Idle and PickupSelected pop the back
     * stack, while ShowPoints only redraws if a map view is present.
     */
    override fun handleEffect(data: PickupState) {
        when (data) {
            is PickupState.Idle -> {
                findNavController().popBackStack()
            }

            is PickupState.ShowPoints -> {
                mapView?.let { showMapPoints(it, data.points) }
            }

            is PickupState.PickupSelected -> {
                // The result is posted on the activity's fragment manager rather than this
                // fragment's, so a listener registered there under the same key receives it.
                val result = ZalmeRoResult(
                    data.pickedPoint,
                    data.pickupType
                )
                // The same key string names the bundle entry and the fragment result.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "PICKUP_RESULT_KEY",
                    bundleOf(
                        "PICKUP_RESULT_KEY" to result
                    )
                )
                // Popping only after setting the result lets the result be posted before this
                // screen leaves the back stack.
                findNavController().popBackStack()
            }
        }
    }

    override fun onPlacemarkClick(pointDomain: Point) {
        val store = viewModel.eventReducer
        val state: ZalmeRoState = store
            .stateFlow
            .value

        // Matching uses exact double equality on both coordinates, so a tapped Point selects a
        // point only if it equals that point's toPoint() value exactly; with no match, no event is
        // sent but the camera still moves.
        val foundPoint = state.points.points.firstOrNull {
            it.toPoint().latitude == pointDomain.latitude && it.toPoint().longitude == pointDomain.longitude
        }

        foundPoint?.let {
            store.handle(ZalmeRoEvent.PointSelected(it))
        }

        moveCamera(pointDomain, 17f)
        // Runs only after Content has stored a scope and the screen has reported a sheet state;
        // otherwise the sheet is not expanded.
        coroutineScope?.launch { sheetState?.expand() }
    }

    /**
     * Builds one cluster item per point, each sharing the whole bitmap set and this fragment,
     * after disabling rotation and recording mapView so later effects can redraw on it.
     */
    fun showMapPoints(mapView: MapView, points: PointList) {
        mapView.map.isRotateGesturesEnabled = false
        this.mapView = mapView
        val clusterItems = points.points.map { pointDomain ->
            ZalmeRoClusterItem(
                pointDomain,
                points.bitmaps,
                this@ZalmeRoFragment
            )
        }
        showPlacemarks(clusterItems, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses pop the navigation stack directly instead of sending an event to the view
        // model.
        addBackPressCallback {
            findNavController().popBackStack()
        }
    }
}
