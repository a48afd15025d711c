package app.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.group.ReservationFilterType
import app.otp.showEmptyState

/** No reservations under [filterType]: the empty state, whose button leads to the catalog. */
@Composable
fun FilterEmptyState(
    modifier: Modifier,
    filterType: ReservationFilterType,
    onAction: () -> Unit,
) {
    showEmptyState(modifier, onAction)
}
