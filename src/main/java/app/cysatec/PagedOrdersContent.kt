/*
 * Draws the filter chips, which pass each change to onAction as it is, with a loading spinner
 * centred in the enclosing box.
 */
package app.cysatec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.certificate3.CertificateOrderListState
import app.certificate3.OrderListUpdate
import app.orders2.OrderFiltersChips
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
internal fun BoxScope.PagedOrdersContent(
    state: CertificateOrderListState,
    onAction: (OrderListUpdate) -> Unit
) {
    OrderFiltersChips(
        filters = state.filters,
        onChange = onAction
    )
    // The spinner is aligned through the BoxScope receiver, so this composable has to be called
    // inside a Box.
    LoadingSpinner(Modifier.align(Alignment.Center))
}
