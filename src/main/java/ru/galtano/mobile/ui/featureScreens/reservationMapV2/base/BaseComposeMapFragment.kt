/*
 * Base for fragments that show a Yandex MapKit map. Subclasses supply the MapView and handle
 * placemark taps, while this class tracks the placemarks, the cluster collection and the user's
 * own pin. On view creation it asks for fine location permission. When a location permission is
 * granted, requestUserLocation reads the last known position from Google Play services, places or
 * moves the user pin there and centres the camera on it. onCreate and onDestroyView are final, so
 * subclasses cannot skip setting up the location helper or tearing down the map objects.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMapV2.base

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.notissimus.bukvoed.android.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import common.CameraMoveListener
import viewmodels.FragmentViewModel
import common.MapTapListener
import mapfragment.PermissionDeniedCallback
import mapfragment.PermissionGrantedCallback
import mapfragment.PermissionRationaleCallback
import mapfragment.UserLocationHelper
import permissions.PermissionRequester
import ru.galtano.mobile.ui.base.BaseFragment

abstract class BaseComposeMapFragment<SE, VM : FragmentViewModel<SE>> : BaseFragment<SE, VM>() {

    /**
     * The subclass fills this list; onDestroyView empties it.
     */
    val placemarks = mutableListOf<PlacemarkMapObject>()
    /**
     * Belongs to the current view only. It is set to null in onDestroyView so that a later view
     * builds its own collection.
     */
    var clusterCollection: ClusterizedPlacemarkCollection? = null
    var userPlacemark: PlacemarkMapObject? = null

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userLocationHelper: UserLocationHelper

    val cameraMoveListener = CameraMoveListener(this, 1)
    val mapTapListener = MapTapListener(this, 1)

    abstract fun onPlacemarkClick(point: Point)

    /**
     * May return null when there is no view. Every use here goes through a safe call, so map
     * operations are then skipped.
     */
    abstract fun getMapView(): MapView?

    fun moveCamera(point: Point, zoom: Float) {
        // The camera uses azimuth 0 and tilt 0 and animates smoothly over 0.9 seconds with no
        // completion callback.
        getMapView()?.map?.move(
            CameraPosition(point, zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.9f),
            null,
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userLocationHelper = UserLocationHelper(this, 0)
    }

    /**
     * Clears the map objects first, then stops MapKit and the map view, and finally drops the
     * references before the base class runs its teardown.
     */
    final override fun onDestroyView() {
        clusterCollection?.clear()
        placemarks.clear()
        MapKitFactory.getInstance().onStop()
        getMapView()?.onStop()
        clusterCollection = null
        userPlacemark = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PermissionRequester.request(
            this,
            "android.permission.ACCESS_FINE_LOCATION",
            PermissionGrantedCallback(this),
            PermissionDeniedCallback(this),
            PermissionRationaleCallback(this),
        )
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Either permission is enough. For example, fine denied
     * and coarse granted still leads to requestUserLocation. A missing key counts as false.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val fineLocationGranted =
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
        val coarseLocationGranted =
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)

        if (fineLocationGranted || coarseLocationGranted) {
            requestUserLocation()
        }
    }

    fun requestUserLocation() {
        // 0 is ConnectionResult.SUCCESS. When Play services are missing or out of date, no
        // location is requested.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            // lastLocation returns a cached fix and may give null, in which case nothing changes.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val point = Point(location.latitude, location.longitude)
                        runCatching {
                            val placemark = userPlacemark
                            // The first fix builds the pin view from the user drawable. Later
                            // fixes only move the existing placemark. If getMapView returns null,
                            // userPlacemark stays null and the next fix tries again.
                            if (placemark == null) {
                                val pinView = ImageView(requireContext())
                                pinView.setImageResource(R.drawable.ic_map_pin_user)
                                userPlacemark = getMapView()?.map?.mapObjects?.addPlacemark(point, ViewProvider(pinView))
                            } else {
                                placemark.geometry = point
                            }
                        }.onFailure {
                            // Drop the broken placemark so it is created anew next time
                            userPlacemark = null
                        }
                        // Sits outside runCatching, so the camera moves to zoom 10 even if the pin
                        // could not be placed.
                        moveCamera(point, 10f)
                    }
                }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
