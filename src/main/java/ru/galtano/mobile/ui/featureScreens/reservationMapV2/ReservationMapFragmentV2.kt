/*
 * Shows a map of shops where a product can be reserved, and connects a Compose screen to a view
 * model's event sink and to a MapKit map view. Content collects the sink's state and hands small
 * handler objects to ReservationMapContent. These handlers dispatch events, emit one-off effects,
 * or store the map view and sheet state on the fragment. MapInitializer rebuilds a clusterized
 * placemark collection whenever a map view appears or the points change. Effects return through
 * handleEvent, which navigates; a placemark tap selects the shop, moves the camera and opens the
 * bottom sheet.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMapV2

import android.Manifest
import android.graphics.PointF
import android.os.Bundle
import android.view.View

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.notissimus.bukvoed.android.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider

import dagger.hilt.android.AndroidEntryPoint

import placemark.Placemark
import points.ReservationPoints as PlacemarkCollection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import reservationmap.PlacemarkItem
import reservationmap.ReservationMapContent
import reservationmap.ReservationDirection

import mapfragment.PermissionGrantedCallback as PermissionGrantedHandler
import mapfragment.PermissionDeniedCallback as PermissionDeniedHandler
import mapfragment.PermissionRationaleCallback as PermissionRationaleHandler

import systembars.SystemBarsController

import reservationmapstate.ReservationMapEventV2 as ReservationMapEvent
import reservationmapstate.ReservationMapEffectV2 as ReservationMapSingleEvent

import permissions.PermissionRequester.request as requestPermission
import app.ui.extensions.addBackPressCallback

import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs
import ru.galtano.mobile.ui.featureScreens.reservationMapV2.base.BaseComposeMapFragment

@OptIn(ExperimentalMaterial3Api::class)
@AndroidEntryPoint
class ReservationMapFragmentV2 : Hilt_ReservationMapFragmentV2<ReservationMapSingleEvent, ReservationMapV2ViewModel>() {
    /**
     * Scoped to this fragment by viewModels(), so it is created lazily on first access.
     */
    override val viewModel: ReservationMapV2ViewModel by viewModels()

    override val systemBarsController: SystemBarsController
        get() = SystemBarsController.Default

    /**
     * Read by onPlacemarkClick to launch the suspending sheet show from outside composition.
     */
    private var sheetScope: CoroutineScope? = null

    /**
     * Set by MapInitializer and cleared by MapReleaser; getMapView and zoomMap do nothing while it
     * is null.
     */
    private var mapView: MapView? = null

    /**
     * Filled by BottomSheetStateSaver when the content reports its sheet state.
     */
    private var sheetState: SheetState? = null

    @Composable
    override fun Content() {
        // collectAsState makes Content recompose on every new state the sink publishes.
        val state = viewModel.mapEventSink.state.collectAsState().value
        // Before the points are loaded, the bitmaps of an empty collection are used.
        val bitmaps = (viewModel.mapPointsManager.reservationPoints.value ?: PlacemarkCollection()).bitmaps

        // Reassigned on each recomposition; rememberCoroutineScope returns the same scope for as
        // long as this composable stays in composition.
        sheetScope = rememberCoroutineScope()

        // The view model loads the shops while the map is built: the pins are laid again when they come.
        LaunchedEffect(state.points) { mapView?.let(MapInitializer(this@ReservationMapFragmentV2)) }

        // Handlers are built anew on each composition, each holding only the fragment or the view
        // model it needs.
        ReservationMapContent(
            localEvents = state,
            bitmaps = bitmaps,
            onMapInitialized = MapInitializer(this),
            onMapDestroyed = MapReleaser(this),
            saveBottomSheetState = BottomSheetStateSaver(this),
            onZoomIn = { zoomMap(this, zoomIn = true) },
            onZoomOut = { zoomMap(this, zoomIn = false) },
            onZoomLocation = {
                requestPermission(
                    fragment = this,
                    permission = Manifest.permission.ACCESS_FINE_LOCATION,
                    onGranted = PermissionGrantedHandler(this),
                    onDenied = PermissionDeniedHandler(this),
                    onRationale = PermissionRationaleHandler(this),
                )
            },
            navigateUp = { findNavController().navigateUp() },
            onSearchQueryChange = SearchQueryHandler(viewModel),
            onPlacemarkClick = { onPlacemarkClick(it.point) },
            onReservationButtonClicked = ReservationHandler(viewModel),
            onSheetHide = SheetHidingHandler(viewModel),
        )
    }

    /**
     * Clears the selection when the sheet hides, but dispatches only if something is selected, so
     * hiding an unselected sheet sends no event.
     */
    class SheetHidingHandler(private val model: ReservationMapV2ViewModel) : Function0<Unit> {
        override fun invoke() {
            if (model.mapEventSink.state.value.selectedPlacemark != null) {
                model.mapEventSink.dispatch(ReservationMapEvent.PlacemarkSelected(null))
            }
        }
    }

    /**
     * Anonymous users get RequireAuth, which handleEvent turns into navigation to auth; everyone
     * else gets ReservationReady for the tapped shop, starting at a count of 1 with express off.
     */
    class ReservationHandler(private val model: ReservationMapV2ViewModel) : Function1<Placemark, Unit> {
        override fun invoke(placemark: Placemark) {
            if (model.userInteractor.isAnonymous()) {
                model.emit(ReservationMapSingleEvent.RequireAuth)
            } else {
                // The form reads the product itself (by id, from the shared product cache); it
                // takes the shop's stock as the most that can be reserved.
                val productId = model.state.data.productId
                model.emit(
                    ReservationMapSingleEvent.ReservationReady(
                        ReservationArgs(
                            idToRequestProduct = productId,
                            quantity = placemark.quantity,
                            storeId = placemark.id,
                            count = 1,
                            express = false,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Records the query, then narrows the state's placemarks to those whose name or metro name
     * starts with the text, ignoring case; for "ne", a shop named "Nevsky" matches. An empty query
     * keeps every placemark, because every string starts with "". A missing metroInfo counts as no
     * match.
     */
    class SearchQueryHandler(private val model: ReservationMapV2ViewModel) : Function1<TextFieldValue, Unit> {
        override fun invoke(value: TextFieldValue) {
            model.mapEventSink.dispatch(ReservationMapEvent.SearchQueryChanged(value))
            val filteredPlacemarks = model.mapEventSink.state.value.placemarks.filter { placemark ->
                placemark.info.name.startsWith(value.text, ignoreCase = true) ||
                    (placemark.metroInfo?.name?.startsWith(value.text, ignoreCase = true) ?: false)
            }
            model.mapEventSink.dispatch(ReservationMapEvent.PlacemarksFiltered(filteredPlacemarks))
        }
    }

    /**
     * Stores the sheet state so onPlacemarkClick can show the sheet later.
     */
    class BottomSheetStateSaver(private val fragment: ReservationMapFragmentV2) : Function1<SheetState, Unit> {
        override fun invoke(sheetState: SheetState) {
            fragment.sheetState = sheetState
        }
    }

    /**
     * Drops the reference when the map view is destroyed, so zoom and camera calls stop touching
     * it.
     */
    class MapReleaser(private val fragment: ReservationMapFragmentV2) : Function0<Unit> {
        override fun invoke() {
            fragment.mapView = null
        }
    }

    /**
     * Runs both when the map view is first created and from the LaunchedEffect when the points
     * change, so it must tolerate being called many times on the same view.
     */
    class MapInitializer(private val fragment: ReservationMapFragmentV2) : Function1<MapView, Unit> {
        override fun invoke(mapView: MapView) {
            fragment.mapView = mapView

            // An empty collection stands in until the view model has loaded the points.
            val newPlacemarksCollection = fragment.viewModel.mapPointsManager.reservationPoints.value ?: PlacemarkCollection()

            val placemarkItemsList = mutableListOf<PlacemarkItem>()
            // Every item receives the whole collection's bitmaps, not only its own.
            placemarkItemsList.addAll(newPlacemarksCollection.map { PlacemarkItem(it, newPlacemarksCollection.bitmaps) })

            // The previous collection is cleared and removed from the map and the tracked placemarks
            // cleared first, so a re-created map view never shows duplicates. With an empty list
            // nothing new is added, and clusterCollection stays null.
            fragment.mapView?.let { mapView ->
                fragment.clusterCollection?.clear()
                // The old collection must also leave the map's objects; clearing it alone would
                // leave an empty layer behind.
                fragment.clusterCollection?.let { mapView.map.mapObjects.remove(it) }
                fragment.clusterCollection = null
                fragment.placemarks.clear()

                if (placemarkItemsList.isNotEmpty()) {
                    // The fragment's map tap listener is attached to the whole collection.
                    fragment.clusterCollection = mapView.map.mapObjects.addClusterizedPlacemarkCollection(fragment.mapTapListener)

                    placemarkItemsList.forEach { placemarkItem ->
                        val view = placemarkItem.builder().invoke(fragment.layoutInflater, mapView)
                        // The view is bound to data only when the item reports a selected
                        // placemark.
                        placemarkItem.selected()?.let { placemark -> placemarkItem.onBind().invoke(view, placemark) }

                        val viewProvider = ViewProvider(view.root)
                        // An anchor of (0.5, 1) puts the bottom centre of the pin view on the
                        // shop's coordinates.
                        fragment.clusterCollection?.addPlacemark(placemarkItem.point(), viewProvider, IconStyle().setAnchor(PointF(0.5f, 1f)))?.apply {
                            fragment.userLocationHelper?.let { userLocationTapListener ->
                                addTapListener(userLocationTapListener)
                                fragment.placemarks.add(this)
                            }
                        }

                        // The 60.0 radius and the 15 zoom value go to MapKit's clusterPlacemarks;
                        // the call is repeated after each placemark is added.
                        fragment.clusterCollection?.clusterPlacemarks(60.0, 15)
                    }
                }
            }
        }
    }

    /**
     * The back press closes an open selection first; only a second press, with nothing selected,
     * leaves the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressCallback {
            if (viewModel.mapEventSink.state.value.selectedPlacemark != null) {
                viewModel.mapEventSink.dispatch(ReservationMapEvent.PlacemarkSelected(null))
            } else {
                // Goes through an effect rather than navigating directly, so that leaving the
                // screen goes through handleEvent.
                viewModel.emit(ReservationMapSingleEvent.NavigateUp)
            }
        }
    }

    override fun getMapView(): MapView? = mapView

    /**
     * Turns the view model's one-off effects into navigation.
     */
    override fun handleEvent(event: ReservationMapSingleEvent) {
        when (event) {
            is ReservationMapSingleEvent.RequireAuth -> navigate(
                ActionOnlyNavDirections(R.id.action_global_auth),
            )

            is ReservationMapSingleEvent.ReservationReady -> navigate(
                ReservationDirection(event.args),
            )

            ReservationMapSingleEvent.NavigateUp -> findNavController().navigateUp()
        }
    }

    override fun onPlacemarkClick(point: Point) {
        // Matching uses exact equality of latitude and longitude, so a point that is not in the
        // state's placemarks selects nothing, though the camera still moves.
        val containedPoint = viewModel.mapEventSink.state.value.placemarks.firstOrNull { placemark -> placemark.point.latitude == point.latitude && placemark.point.longitude == point.longitude }
        if (containedPoint != null) {
            viewModel.mapEventSink.dispatch(ReservationMapEvent.PlacemarkSelected(containedPoint))
        }
        // Always zooms to 17, whatever the current zoom is.
        moveCamera(point = point, zoom = 17f)

        // Showing the sheet suspends, so it needs the composition scope. Before the first
        // composition, sheetScope or sheetState is null and the sheet stays hidden.
        sheetScope?.launch {
            sheetState?.show()
        }
    }

    companion object {
        private fun zoomMap(fragment: ReservationMapFragmentV2, zoomIn: Boolean) {
            // Returns quietly when there is no map view or no camera position yet.
            val mapView = fragment.getMapView() ?: return
            val currentPosition = mapView.map?.cameraPosition ?: return
            // Steps two zoom levels at a time, so zoom 12 becomes 14 or 10; no limit is applied
            // here.
            val zoomDelta = if (zoomIn) 2f else -2f
            val newPosition = CameraPosition(
                currentPosition.target,
                currentPosition.zoom + zoomDelta,
                currentPosition.azimuth,
                currentPosition.tilt,
            )
            // Keeps the target, azimuth and tilt and changes only the zoom, with a smooth
            // animation of duration 1f and no completion callback.
            fragment.getMapView()?.map?.move(
                /* cameraPosition = */ newPosition,
                /* animation = */ Animation(Animation.Type.SMOOTH, 1f),
                /* cameraCallback = */ null,
            )
        }
    }
}
