package ru.galtano.mobile.ui.featureScreens.zalmero

import com.yandex.mapkit.geometry.Point
import systembars.SystemBarsController
import ui.BaseViewModel

/**
 * The pick-up point map: the compose map screen with its Hilt wiring. Its single events go to
 * handleEffect and a tapped placemark to onPlacemarkClick.
 */
abstract class BaseZalmeRoFragment<VM : BaseViewModel<EVENT>, EVENT : Any> : Hilt_ZalmeRoFragment<EVENT, VM>() {

    abstract override val systemBarsController: SystemBarsController

    abstract override fun handleEffect(data: EVENT)

    abstract fun onPlacemarkClick(pointDomain: Point)

    override fun onPointSelected(point: Point) {
        onPlacemarkClick(point)
    }
}
