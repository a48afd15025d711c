package ru.galtano.mobile.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.marker2.TextMarkerImage
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.galtano.mobile.R

/**
 * A map screen laid out from layoutId: MapKit runs while the screen is started, the views are set
 * up in configureLogo once the layout exists, and a chosen map point goes to onMapPointSelected.
 * Placemarks go into clusterCollection (clusters show how many points they hold) and are kept in
 * placemarks; subscriptions added with addDisposable end with the view.
 */
abstract class BaseMapFragment(layoutId: Int) : Fragment(layoutId) {

    var clusterCollection: ClusterizedPlacemarkCollection? = null
    val placemarks = arrayListOf<PlacemarkMapObject>()
    private val disposables = CompositeDisposable()

    /** Gives each new cluster an icon with the number of its points. */
    val mapStateListener = ClusterListener { cluster ->
        context?.let { cluster.appearance.setIcon(TextMarkerImage(it, cluster.size.toString())) }
    }

    abstract fun mapView(): MapView

    /** Sets up the screen's views over the map; subclasses call super first. */
    open fun configureLogo() {}

    abstract fun onMapPointSelected(point: Point)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Moves the camera smoothly to point at zoom, with north up and no tilt. */
    fun moveCamera(point: Point, zoom: Float = POINT_ZOOM) {
        mapView().map.move(CameraPosition(point, zoom, 0f, 0f), Animation(Animation.Type.SMOOTH, 0.9f), null)
    }

    /** Fits the camera to the box around the given placemarks; an empty list leaves it as is. */
    fun zoomToPlacemarks(placemarks: List<PlacemarkMapObject>) {
        if (placemarks.isEmpty()) return
        val points = placemarks.map { it.geometry }
        val southWest = Point(points.minOf { it.latitude }, points.minOf { it.longitude })
        val northEast = Point(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        val map = mapView().map
        map.move(map.cameraPosition(Geometry.fromBoundingBox(BoundingBox(southWest, northEast))))
    }

    /** The last known location, at POINT_ZOOM; nothing happens while no location is known. */
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(onLocation: (Point, Float) -> Unit) {
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener { location ->
                if (location != null) onLocation(Point(location.latitude, location.longitude), POINT_ZOOM)
            }
    }

    /** Location was refused: says so, with a way to the app's system settings to allow it. */
    fun showPermissionSnackbar() {
        Snackbar.make(requireView(), R.string.location_permission_denied, Snackbar.LENGTH_LONG)
            .setAction(R.string.location_permission_settings) {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureLogo()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        disposables.clear()
        clusterCollection?.clear()
        placemarks.clear()
        clusterCollection = null
        super.onDestroyView()
    }

    companion object {
        /** The zoom at which one shop or pick-up point fills the screen. */
        const val POINT_ZOOM = 17f
    }
}
