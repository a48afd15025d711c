package ru.galtano.mobile.ui.featureScreens.sellaRio

import app.sellario.SellaRioEffect
import com.yandex.mapkit.geometry.Point
import ui.BaseViewModel

/**
 * The shop map: the compose map screen with its Hilt wiring. A tapped placemark goes to
 * onPlacemarkClick; the user's location (after the permission) centres the camera.
 */
abstract class MapPointSelectableFragment<VM : BaseViewModel<SellaRioEffect>> : Hilt_SellaRioFragment<SellaRioEffect, VM>() {

    abstract fun onPlacemarkClick(point: Point)

    override fun onPointSelected(point: Point) {
        moveCamera(point, 17f)
    }

    /** Centres the map on the user's last known location (the permission is already granted). */
    fun init() {
        fetchUserLocation()
    }
}
