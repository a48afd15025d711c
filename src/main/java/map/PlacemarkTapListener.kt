package map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject

import ru.galtano.mobile.ui.base.map.BaseComposeMapFragment

/**
 * PlacemarkTapListener class for handling taps on placemarks on the map.
 *
 * @property fragment The BaseComposeMapFragment associated with the map.
 */
class PlacemarkTapListener(
    private val fragment: BaseComposeMapFragment<*, *>
) : MapObjectTapListener {

    /**
     * Called when a map object is tapped.
     *
     * @param mapObject The tapped map object.
     * @param point The tapped point.
     * @return `true` if the event is handled, `false` otherwise.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Only attach this listener to placemarks. Any other MapObject makes this cast throw
        // ClassCastException. Returning true below keeps the tap from being handled any further.
        val placeMark = (mapObject as PlacemarkMapObject)

        // Create a Point object from the position of the tapped placemark
        val placeMarkPoint = Point(placeMark.geometry.latitude, placeMark.geometry.longitude)

        // Call onPointSelected in the fragment with the tapped placemark's position
        fragment.onPointSelected(placeMarkPoint)

        // Indicate that the event is handled
        return true
    }
}
