/*
 * Lays out the inside of a reservation card as one padded column, with the status badge above the
 * product thumbnails.
 */
package app.order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderDomain

/** Inside of the reservation card (showOrderCard): the status badge above the product thumbnails. */
@Composable
fun contentCard(order: ReservedOrderDomain, onStatusClick: (ReservedOrderDomain) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
        showStatusBadge(order = order, onStatusClick = { onStatusClick(order) })
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // Items without a product are dropped, and the rest are copied into an ArrayList for
            // the thumbnails.
            showProductThumbnails(ArrayList(order.productItems.mapNotNull { it.product }))
        }
    }
}
