/*
 * Navigation commands: center the map, show the user location, or go back with or without posting
 * the result.
 */
package app.cityfilter

import com.yandex.mapkit.geometry.Point

sealed class CityFilterNavigation {
    class CenterMap(val center: Point) : CityFilterNavigation()
    data object ShowUserLocation : CityFilterNavigation()
    data object PostResultAndNavBack : CityFilterNavigation()
    data object NavigateBack : CityFilterNavigation()
}
