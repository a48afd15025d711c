package reservationmapstate

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import placemark.Placemark
import points.ReservationPoints

/**
 * Store of the reservation map: the latest reservation points (null until the first arrive), the
 * selected shop, the search text and the shops matching it.
 */
class ReservationMapStoreV2 {
    val state = MutableStateFlow(ReservationMapStateV2())

    fun dispatch(event: ReservationMapEventV2) {
        state.update { current ->
            when (event) {
                is ReservationMapEventV2.UpdatePoints -> current.copy(points = event.points)
                is ReservationMapEventV2.PlacemarkSelected -> current.copy(selectedPlacemark = event.placemark)
                is ReservationMapEventV2.SearchQueryChanged -> current.copy(searchQuery = event.query)
                is ReservationMapEventV2.PlacemarksFiltered -> current.copy(filteredPlacemarks = event.placemarks)
            }
        }
    }
}

data class ReservationMapStateV2(
    val points: ReservationPoints? = null,
    val selectedPlacemark: Placemark? = null,
    val searchQuery: TextFieldValue = TextFieldValue(""),
    /** Null until a search has run: then every placemark is listed. */
    val filteredPlacemarks: List<Placemark>? = null,
) {
    /** Every shop of the current points. */
    val placemarks: List<Placemark>
        get() = points.orEmpty()
}
