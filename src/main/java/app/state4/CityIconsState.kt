package app.state4

import android.graphics.Bitmap
import ru.galtano.mobile.domain.filters.model.CityFilterValue

/**
 * The shops of the city filter and their map pin icons by icon URL; an icon is null until its
 * image has loaded. FiltersInteractor publishes it through ViewStateHolder.
 */
data class CityIconsState(
    val values: List<CityFilterValue> = emptyList(),
    val icons: Map<String, Bitmap?> = emptyMap(),
)
