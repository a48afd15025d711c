/*
 * Immutable state of the city filter map, whose derived flags are computed once, when each
 * instance is constructed.
 */
package app.cityfilter

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import app.state4.MapPoints
import ru.galtano.mobile.domain.filters.model.CityFilterValue

data class ElvoViaState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val addressQuery: TextFieldValue,
    val points: MapPoints,
    val searchResultPoints: List<CityFilterValue>,
    val selectedPoint: CityFilterValue?,
    val prevChosenPoint : CityFilterValue?,
    val isLocationPermissionGranted: Boolean
) {
    val hasSelectedPoint = selectedPoint != null
    /**
     * A non-empty query shows search results even when that list is empty; for example, text "a"
     * with no matches gives nothing visible, so hasSearchResults is false. An empty query falls
     * back to points.
     */
    val visiblePoints = searchResultPoints.takeIf { addressQuery.text.isNotEmpty() } ?: points
    val hasSearchResults = visiblePoints.isNotEmpty()
    /**
     * False whenever nothing is selected, even if no previous point exists either.
     */
    val isSelectedPointPrevChosen = selectedPoint != null && selectedPoint.shopId == prevChosenPoint?.shopId
    companion object {
        /**
         * Starting state: not loading, no error, empty query, nothing selected and no location
         * permission.
         */
        val EMPTY = ElvoViaState(
            isLoading = false,
            error = null,
            addressQuery = TextFieldValue(),
            points = MapPoints(),
            searchResultPoints = emptyList(),
            selectedPoint = null,
            prevChosenPoint = null,
            isLocationPermissionGranted = false
        )
    }
}
