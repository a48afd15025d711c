package ru.galtano.mobile.ui.featureScreens.reservationsmap

import android.os.Bundle
import android.view.View
import com.yandex.mapkit.mapview.MapView
import map.MapState

/**
 * The reservations map laid out from layoutId, on its Hilt base. Once the view exists the
 * placemarks are drawn (updatePlacemarks), and with useUserLocation the camera goes to the user's
 * last known location.
 */
abstract class AbstractMapFragment(layoutId: Int) : Hilt_ReservationsMapFragment(layoutId) {

    /** Whether the camera goes to the user's location by itself when the map is shown. */
    abstract val useUserLocation: Boolean

    abstract val mapState: MapState

    abstract val mapView: MapView

    /**
     * True until the first updatePlacemarks has run: that first drawing leaves the camera to the
     * user's location when location is allowed.
     */
    var enabled: Boolean = true

    abstract fun updatePlacemarks()

    final override fun mapView(): MapView = mapView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePlacemarks()
        if (useUserLocation) fetchCurrentLocation { point, zoom -> moveCamera(point, zoom) }
    }
}
