/*
 * Sealed set of actions for the SellaRio screen, so a when over them can be exhaustive. Their
 * payloads carry the same kinds of values that SellaRioState holds.
 */
package app.sellario

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

sealed class SellaRioAction {
    /**
     * A singleton with no payload, so every Idle is the same instance.
     */
    object Idle : SellaRioAction()

    class SearchQueryChanged(
        val query: TextFieldValue,
    ) : SellaRioAction()

    class SearchFailed(
        val error: ParsedError,
    ) : SellaRioAction()

    class PointsLoaded(
        val points: PointList,
    ) : SellaRioAction()

    /**
     * Arrives as an ArrayList, which also fits the List field in SellaRioState.
     */
    class SearchResultsLoaded(
        val results: ArrayList<PointDomain>,
    ) : SellaRioAction()

    /**
     * The point may be null, matching the nullable selectedPoint that SellaRioState holds.
     */
    class PointSelected(
        val point: PointDomain?,
    ) : SellaRioAction()
}
