/*
 * Lays out one reservation's summary in a padded column, reading strings, colours and text styles
 * from app-wide holders; a tap on the badge reports the whole order.
 */
package app.order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderDomain
import app.interaction.SharedUtils
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography

/**
 * Inside of the reservation card (showOrderCard), laid out as the order card: the status badge, the
 * reservation's number and shop, then its date beside the product thumbnails.
 */
@Composable
fun contentCard(order: ReservedOrderDomain, onStatusClick: (ReservedOrderDomain) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
        // The badge's click is wrapped so the callback always receives this order.
        showStatusBadge(order = order, onStatusClick = { onStatusClick(order) })
        Text(
            text = AppStrings.current.reservationDetailTitle + " №" + order.id,
            modifier = Modifier.padding(top = 12.dp),
            color = DefaultCache.cache.current.textPrimary(),
            style = Typography.titleSmall,
        )
        // The shop line appears only when the reservation has a shop.
        order.shop?.let { shop ->
            Text(
                text = shop.title,
                modifier = Modifier.padding(top = 2.dp),
                color = DefaultCache.cache.current.textSecondary(),
                style = Typography.caption,
            )
        }
        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Bottom) {
            // weight(1f) gives the date the leftover width, pushing the thumbnails to the row's
            // end. The date is formatted in Moscow time as day, full month name and year.
            Text(
                text = AppStrings.current.fromDate(SharedUtils.formatDateMoscow(order.createdAt, "d MMMM yyyy")),
                modifier = Modifier.weight(1f),
                color = DefaultCache.cache.current.textSecondary(),
                style = Typography.caption,
            )
            // Items without a product are dropped, and the rest are copied into a new ArrayList.
            showProductThumbnails(ArrayList(order.productItems.mapNotNull { it.product }))
        }
    }
}
