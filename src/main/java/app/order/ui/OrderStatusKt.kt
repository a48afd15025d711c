/*
 * Draws a clickable status badge for a reserved order and picks its colors. showStatusBadge takes
 * the background from a when over the four statuses, the label from statusLabel and the text color
 * from seafoam, all read from DefaultCache.cache.current. When canChangeStatus is true, it adds a
 * down-arrow icon and narrows the text's end padding. A click anywhere on the badge row goes to
 * onStatusClick.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderDomain
import app.group.ReservedOrderStatus
import app.group.ReservedOrderStatus.CANCELED
import app.group.ReservedOrderStatus.COMPLETED
import app.group.ReservedOrderStatus.NEW
import app.group.ReservedOrderStatus.READY_TO_BE_TAKEN
import app.otp.styledText
import app.sorting.orderStatusTitle
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.R

@Composable
fun showStatusBadge(modifier: Modifier = Modifier, order: ReservedOrderDomain, onStatusClick: () -> Unit) {
    val status = order.status
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier= modifier
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = when (status) {
                    NEW -> DefaultCache.cache.current.statusNewBackground()
                    READY_TO_BE_TAKEN -> DefaultCache.cache.current.statusCreatedBackground()
                    COMPLETED -> DefaultCache.cache.current.statusHighlight()
                    CANCELED -> DefaultCache.cache.current.statusDoneBackground()
                },
                shape = RectangleShape
            )
            .clickable(onClick = onStatusClick)
    ) {
        Text(
            text = status.statusLabel(),
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 4.dp,
                    end = if (status.canChangeStatus()) 4.dp else 8.dp,
                    bottom = 4.dp
                ),
            color = seafoam(status),
            style = Typography.statusBadge
        )

        if (status.canChangeStatus()) {
            styledText(
                null,
                modifier = Modifier.padding(
                    top = 2.dp,
                    end = 8.dp,
                ),
                tint = seafoam(status).copy(alpha = 0.5f),
                iconRes = R.drawable.ic_arrow_down
            )
        }
    }
}

/* ---------------- helpers ---------------- */

@Composable
fun ReservedOrderStatus.statusLabel(): String {
    // Wraps orderStatusTitle so the label can be read as an extension on the status.
    return orderStatusTitle(this)
}

@Composable
fun seafoam(status: ReservedOrderStatus): Color {
    val c = DefaultCache.cache.current
    return when (status) {
        NEW -> c.statusNewText()
        // READY_TO_BE_TAKEN text uses the same color as the COMPLETED background.
        READY_TO_BE_TAKEN -> c.statusHighlight()
        COMPLETED -> c.statusInDeliveryText()
        CANCELED -> c.statusDoneText()
    }
}
