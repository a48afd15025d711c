/*
 * Immutable snapshot of the point-selection screen, from the typed address query through the
 * loaded and searched points to the two toggle flags.
 */
package zalmero

import androidx.compose.ui.text.input.TextFieldValue
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

data class ZalmeRoState(
    val addressQuery: TextFieldValue,
    val selectedPoint: PointDomain?,
    val points: PointList,
    val searchResultPoints: List<PointDomain>,
    val rocketFilterEnabled: Boolean,
    val isPreorder: Boolean
) {
    companion object {
        /**
         * Starting value with an empty query, no selection, empty point lists and both flags off.
         */
        val EMPTY = ZalmeRoState(TextFieldValue(), null, PointList(), listOf(), false, false)
    }
}
