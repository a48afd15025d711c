/*
 * Shows pickup points as map placemarks beneath a Compose bottom sheet, passing the sheet's UI
 * callbacks to the view model and acting on the effects it emits. Content saves the composition's
 * coroutine scope, and the sheet passes up its SheetState. Placemark clicks and the
 * ShowPickupSheet effect both use that saved pair to expand the sheet. The map view is held only
 * from the sheet's map-ready callback until its map-destroyed callback.
 */
package ru.galtano.mobile.ui.featureScreens.sellaRio

import android.os.Bundle
import android.view.View
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.extensions.addBackPressCallback
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import systembars.SystemBarsController
import sellario.PickupPointSheet
import sellario.PointItem
import app.sellario.sheet.SellaRioViewModel
import app.sellario.SellaRioAction
import app.sellario.SellaRioEffect

@AndroidEntryPoint
class SellaRioFragment : MapPointSelectableFragment<SellaRioViewModel>() {

    override val viewModel: SellaRioViewModel by viewModels()

    override var mapView: MapView? = null
    /**
     * Stays null until Content first composes, so any expand request made before then is dropped
     * by the safe call.
     */
    private var coroutineScope: CoroutineScope? = null
    internal var sheetState: SheetState? = null

    private val _systemBarsController = SystemBarsController.Default

    /**
     * A placemark is matched to a point by exact equality of both coordinates, so it only matches
     * if it was built from that same point's coordinates.
     */
    override fun onPlacemarkClick(point: Point) {
        val eventHandler = viewModel.eventHandler
        val state = eventHandler.state.value
        // Select the shop located at the clicked placemark, if there is one
        state.points.points
            .find { it.toPoint().latitude == point.latitude && it.toPoint().longitude == point.longitude }
            ?.let { eventHandler.handle(SellaRioAction.PointSelected(it)) }
        // The camera zooms to the clicked spot even when no point matched.
        moveCamera(point, DEFAULT_ZOOM)
        coroutineScope?.launch { sheetState?.expand() }
    }

    @Composable
    override fun Content() {
        val state by viewModel.eventHandler.state.collectAsState()
        // Reassigned on every recomposition, but rememberCoroutineScope returns the same scope for
        // as long as Content stays in the composition.
        coroutineScope = rememberCoroutineScope()

        PickupPointSheet(
            uiState = state,
            placemarksUi = state.points.bitmaps,
            onRetry = viewModel::loadTariffs,
            onMapReady = ::initMapAndPoints,
            onMapDestroyed = ::releaseMapView,
            onSheetStateHolder = ::saveBottomSheetState,
            onNavigateBack = { viewModel.onBackPressed() },
            onLocationPermissionGranted = { init() },
            onLocationPermissionDenied = { viewModel.loadTariffs() },
            onMyLocationClick = { init() },
            onSearchQueryChanged = viewModel::handleSearchQueryChange,
            onPointSelected = {
                viewModel.onPointSelected(it)
            },
            onErrorDismiss = viewModel::clearError,
            onSheetDismiss = viewModel::clearError
        )
    }

    /**
     * Placemarks are drawn from the state snapshot taken when the map becomes ready, and every
     * item gets the same bitmap set.
     */
    private fun initMapAndPoints(view: MapView) {
        view.map.setRotateGesturesEnabled(false)
        mapView = view
        val points = viewModel.eventHandler.state.value.points
        showPlacemarks(points.points.map { PointItem(it, points.bitmaps) }, true)
    }

    private fun releaseMapView() {
        mapView = null
    }

    private fun saveBottomSheetState(state: SheetState) {
        sheetState = state
    }

    override val systemBarsController: SystemBarsController
        get() = _systemBarsController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A back press does not navigate by itself. Navigation happens only when the view model
        // emits NavigateBack, which handleEffect turns into navigateUp.
        addBackPressCallback {
            viewModel.onBackPressed()
        }
    }

    override fun handleEffect(effect: SellaRioEffect) {
        when (effect) {
            is SellaRioEffect.NavigateBack -> findNavController().navigateUp()

            is SellaRioEffect.ShowPickupSheet -> coroutineScope?.launch {
                sheetState?.expand()
            }
        }
    }
}

/**
 * Zoom level applied when the camera centres on a clicked placemark.
 */
private const val DEFAULT_ZOOM = 17f
