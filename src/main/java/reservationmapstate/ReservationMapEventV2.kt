package reservationmapstate

import androidx.compose.ui.text.input.TextFieldValue
import placemark.Placemark
import points.ReservationPoints

/** What changes the reservation map's state. */
sealed class ReservationMapEventV2 {
    /** New reservation points from the map points manager. */
    class UpdatePoints(val points: ReservationPoints) : ReservationMapEventV2()

    /** A shop was picked on the map or in the list; null clears the selection. */
    class PlacemarkSelected(val placemark: Placemark?) : ReservationMapEventV2()

    /** The text of the shop search field. */
    class SearchQueryChanged(val query: TextFieldValue) : ReservationMapEventV2()

    /** The shops that match the search text. */
    class PlacemarksFiltered(val placemarks: List<Placemark>) : ReservationMapEventV2()
}
