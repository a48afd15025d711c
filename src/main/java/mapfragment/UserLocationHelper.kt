package mapfragment

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import ru.galtano.mobile.ui.featureScreens.reservationMapV2.base.BaseComposeMapFragment

/**
 * The tap listener of the map's placemarks: a tapped placemark's position goes to
 * onPlacemarkClick. [kind] is the listener kind the fragment builds it with (0, its only use).
 */
class UserLocationHelper(
    private val fragment: BaseComposeMapFragment<*, *>,
    private val kind: Int,
) : MapObjectTapListener {

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Only placemarks get this listener.
        val placemark = mapObject as PlacemarkMapObject
        fragment.onPlacemarkClick(Point(placemark.geometry.latitude, placemark.geometry.longitude))
        return true
    }
}
