package app.state4

import android.graphics.Bitmap
import ru.galtano.mobile.domain.filters.model.CityFilterValue

/**
 * The shops shown on the city filter map, readable as the list of its cities, with their pin
 * icons by icon URL (null until the image has loaded).
 */
data class MapPoints(
    val cities: List<CityFilterValue> = emptyList(),
    val bitmaps: Map<String, Bitmap?> = emptyMap(),
) : List<CityFilterValue> by cities
