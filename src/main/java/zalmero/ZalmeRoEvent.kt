/*
 * Events that each change one part of the point-selection state: the loaded points, the search
 * results, the address query, the rocket filter, the selected point or the preorder flag.
 */
package zalmero

import androidx.compose.ui.text.input.TextFieldValue
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

sealed class ZalmeRoEvent {
    class PointsUpdated(val points: PointList) : ZalmeRoEvent()
    class SearchResultsUpdated(val results: ArrayList<PointDomain>) : ZalmeRoEvent()
    class AddressQueryChanged(val query: TextFieldValue) : ZalmeRoEvent()
    class RocketFilterToggled(val enabled: Boolean) : ZalmeRoEvent()
    /**
     * The point may be null, which lets the event clear a selection.
     */
    class PointSelected(val point: PointDomain?) : ZalmeRoEvent()
    class PreorderToggled(val preorder: Boolean) : ZalmeRoEvent()
}
