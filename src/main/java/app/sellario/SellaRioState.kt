/*
 * Immutable snapshot of the SellaRio screen's loading, error, query, selection and point data.
 * Because it is a data class, a new state is made with copy, and equality compares all six fields.
 */
package app.sellario

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

data class SellaRioState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val addressQuery: TextFieldValue,
    val selectedPoint: PointDomain?,

    val points: PointList,
    val searchResultPoints: List<PointDomain>,
) {
    companion object {
        /**
         * Single shared starting value: nothing loaded, selected or failed, and an empty query.
         */
        val initialState = SellaRioState(
            isLoading = false,
            error = null,
            addressQuery = TextFieldValue(),
            selectedPoint = null,

            points = PointList(),
            searchResultPoints = emptyList(),
        )
    }
}
