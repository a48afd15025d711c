/*
 * Bundles every callback of the city filter map screen into one value, including the sheet's own
 * action set.
 */
package app.cityfilter

import androidx.compose.material3.SheetState
import com.yandex.mapkit.mapview.MapView

data class CityFilterMapActions(
    val onMapViewInitialized: (MapView) -> Unit,
    val onMapViewReleased: () -> Unit,
    val onBottomSheetInitialized: (SheetState) -> Unit,
    val onPlusClick: () -> Unit,
    val onMinusClick: () -> Unit,
    val onLocationClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onRefresh: () -> Unit,
    val sheetActions: CityFilterMapSheetActions,
) {
    /**
     * Fills each callback with a no-op and uses default sheet actions, so the bundle can be built
     * without wiring any handler.
     */
    constructor() : this(
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        CityFilterMapSheetActions()
    )
}
