/*
 * Renders the reservation filters in the order given, labels each from its type and marks it by
 * its own isSelected flag. The row never changes selection itself; it only reports taps through
 * onAction.
 */
package app.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group.ReservationFilterType
import app.reservations.ReservationOrdersFilter
import app.ui.compose2.FilterChip
import app.ui.sizing.AppLocals

/** The reservation status filters as a row of chips; a tap reports the tapped filter. */
@Composable
fun FilterChipsRow(
    modifier: Modifier?,
    filters: List<ReservationOrdersFilter>,
    onAction: (ReservationOrdersFilter) -> Unit,
) {
    // The strings are read once for the whole row and shared by every chip.
    val strings = AppLocals.strings.current
    LazyRow(
        modifier = modifier ?: Modifier,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The when covers each ReservationFilterType, so adding a type will not compile until it
        // gets a label. COMPLETED reuses the order status text.
        items(filters) { filter ->
            val label = when (filter.type) {
                ReservationFilterType.ALL -> strings.ordersFilterAll
                ReservationFilterType.ACTIVE -> strings.ordersFilterActive
                ReservationFilterType.COMPLETED -> strings.orderStatusCompleted
            }
            FilterChip(label = label, selected = filter.isSelected, enabled = true, onClick = { onAction(filter) })
        }
    }
}
