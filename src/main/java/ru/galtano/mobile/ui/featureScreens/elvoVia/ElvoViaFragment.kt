/*
 * Hosts a Compose map screen for choosing a city or shop from clustered placemarks. Content
 * collects the view model's store state and hands CityFilterMapFragmentContent a set of callbacks
 * that send store events, move the camera or post navigation effects. The fields mapView,
 * pointsLoader and coroutineScope are filled in by those callbacks and by composition, and
 * handleEffect and onPointSelected read them. Until the map and sheet have been initialized,
 * camera moves and sheet display do nothing. Choosing a shop saves it to the city cache and posts
 * PostResultAndNavBack, which handleEffect turns into a fragment result followed by navigateUp.
 */
package ru.galtano.mobile.ui.featureScreens.elvoVia

import android.os.Bundle
import android.view.View
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.elvovia.ElvoViaViewModel
import app.elvovia.CityClusterItem
import app.elvovia.CityFilterMapFragmentContent
import app.cityfilter.CityFilterEvent
import app.cityfilter.CityFilterMapActions
import app.cityfilter.CityFilterMapSheetActions
import app.cityfilter.CityFilterNavigation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import systembars.SystemBarsController
import androidx.navigation.fragment.findNavController
import app.ui.extensions.addBackPressCallback

@AndroidEntryPoint
class ElvoViaFragment : Hilt_ElvoViaFragment<CityFilterNavigation, ElvoViaViewModel>() {

    override val viewModel: ElvoViaViewModel by viewModels()

    override val systemBarsController: SystemBarsController.MapViewConfigBuilder = SystemBarsController.MapViewConfigBuilder

    /**
     * Set when the map view is initialized and cleared when it is released, so every camera
     * operation must null-check it.
     */
    override var mapView: MapView? = null
    /**
     * Bottom sheet state received from onBottomSheetInitialized and shown after a placemark tap.
     */
    private var pointsLoader: SheetState? = null
    /**
     * Taken from the composition because SheetState.show is a suspending call and needs a scope
     * tied to the UI.
     */
    private var coroutineScope: CoroutineScope? = null

    @Composable
    override fun Content() {
        val state = viewModel.store.stateFlow.collectAsState().value
        val bitmaps = state.points.bitmaps
        coroutineScope = rememberCoroutineScope()

        // The map callback reads stateFlow.value instead of the captured state, so placemarks
        // reflect the state at the moment the map becomes ready. If a point is already selected,
        // the camera jumps to it at zoom 17.
        val actions = CityFilterMapActions(
            onMapViewInitialized = { map ->
                map.map.isRotateGesturesEnabled = false
                mapView = map
                val s = viewModel.store.stateFlow.value
                val items = s.points.map { CityClusterItem(it, s.points.bitmaps) }
                showPlacemarks(items, false)
                viewModel.store.stateFlow.value.selectedPoint?.let { moveCamera(it.toPoint(), 17f) }
            },
            onMapViewReleased = { mapView = null },
            onBottomSheetInitialized = { pointsLoader = it },
            sheetActions = CityFilterMapSheetActions(
                onSearchTextChanges = { query ->
                    val store = viewModel.store
                    store.onEvent(CityFilterEvent.ShowQuery(query))
                    val points = store.stateFlow.value.points
                    val filtered = points.cities.filter {
                        // Matching is a case-insensitive substring check on the address. An empty
                        // query matches every city, because Kotlin's contains returns true for an
                        // empty string.
                        it.address.contains(query.text, ignoreCase = true)
                    }
                    store.onEvent(CityFilterEvent.ShowResults(filtered))
                },
                onSearchPointClick = { shop -> moveCamera(shop.toPoint(), 17f) },
                onShopSelect = { shop ->
                    viewModel.shopRepository.cityCache.saveCity(shop)
                    viewModel.postSingleEvents(CityFilterNavigation.PostResultAndNavBack)
                },
                onSheetHiding = {
                    if (viewModel.store.stateFlow.value.selectedPoint != null) {
                        // The selection is cleared only when one exists, so hiding the sheet does
                        // not send a redundant event.
                        viewModel.store.onEvent(CityFilterEvent.SelectCity(null))
                    }
                },
            ),
            onRefresh = { viewModel.loadFilterValues() },
            onBackClick = { findNavController().navigateUp() },
            onPlusClick = {
                mapView?.let { moveCamera(it.map.cameraPosition.target, it.map.cameraPosition.zoom + 1f) }
            },
            onMinusClick = {
                mapView?.let { moveCamera(it.map.cameraPosition.target, it.map.cameraPosition.zoom - 1f) }
            },
            onLocationClick = { fetchUserLocation() },
        )

        CityFilterMapFragmentContent(
            screenState = state,
            bitmaps = bitmaps,
            actions = actions,
        )
    }
    override fun handleEffect(effect: CityFilterNavigation) {
        when (effect) {
            is CityFilterNavigation.NavigateBack -> findNavController().navigateUp()
            is CityFilterNavigation.PostResultAndNavBack -> {
                // Hand the selection result back to the screen that opened the map
                requireActivity().supportFragmentManager.setFragmentResult(
                    SELECT_SHOP_RESULT_KEY,
                    bundleOf(SELECT_SHOP_STORY_KEY to 1),
                )
                findNavController().navigateUp()
            }
            is CityFilterNavigation.CenterMap -> {
                // The local copy keeps the null check valid. Azimuth and tilt are preserved while
                // zoom rises by 8, so zoom 9 becomes 17.
                val map = mapView
                if (map != null) {
                    val cur = map.map.cameraPosition
                    map.map.move(
                        CameraPosition(
                            effect.center,
                            cur.zoom + 8f,
                            cur.azimuth,
                            cur.tilt,
                        )
                    )
                }
            }
            is CityFilterNavigation.ShowUserLocation -> {
                fetchUserLocation()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    override fun onLocationPermissionResult(granted: Boolean) {
        // Location is fetched only when permission is granted and no point is selected, so an
        // existing selection keeps the camera's focus.
        if (viewModel.store.stateFlow.value.selectedPoint == null && granted) {
            fetchUserLocation()
        }
        viewModel.store.onEvent(CityFilterEvent.SetLoading(granted))
    }
    override fun onPointSelected(point: Point) {
        val store = viewModel.store
        // Matching uses exact double equality between each city's toPoint coordinates and the
        // tapped point. If nothing matches, the selection stays unchanged, but the camera still
        // moves to zoom 17 and the sheet still opens.
        val shop = store.stateFlow.value.points.cities.find {
            it.toPoint().latitude == point.latitude &&
                    it.toPoint().longitude == point.longitude
        }
        if (shop != null) {
            store.onEvent(CityFilterEvent.SelectCity(shop))
        }
        moveCamera(point, 17f)
        // If the scope or the sheet state has not been supplied yet, the sheet is not shown.
        coroutineScope?.launch {
            pointsLoader?.show()
        }
    }
    companion object {
        const val SELECT_SHOP_RESULT_KEY = "SELECT_SHOP_RESULT_KEY"
        const val SELECT_SHOP_STORY_KEY = "SELECT_SHOP_RESULT_KEY"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickActionHandler()
    }
    /**
     * The system back press navigates up in the same way as the on-screen back button.
     */
    private fun clickActionHandler() {
        addBackPressCallback {
            findNavController().navigateUp()
        }
    }

}
