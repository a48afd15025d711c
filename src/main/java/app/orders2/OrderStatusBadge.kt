/*
 * Draws an order's status as a rounded, coloured label. The raw status code is first reduced to
 * one of four categories. That category then picks the background colour, the label text and the
 * text colour from the current theme locals. The result is a Row with a single caption Text inside
 * it.
 */
package app.orders2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import suggestion.Order
import suggestion.LineItem.Status as OrderStatusCategory
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography

@Composable
fun drawStatusBadge(
    modifier: Modifier = Modifier,
    order: Order,
) {
    // Matching is exact and case-sensitive. For example, "PO" maps to PAYMENT and "F" to RELEASED,
    // while an unknown code such as "X", or an empty one, falls through to ABORTED.
    val category = when (order.rawStatus) {
        "O", "N", "E", "PO" -> OrderStatusCategory.PAYMENT
        "P", "T", "OC", "L", "CL", "TU", "RS", "PK", "SP", "DS", "DP", "DA", "DC", "DF", "PF", "R", "K", "AP" -> OrderStatusCategory.PROCESS
        "F" -> OrderStatusCategory.RELEASED
        else -> OrderStatusCategory.ABORTED
    }

    // The same small dimension serves as both the corner radius and the vertical text padding.
    val spacing = LocalAppDimens.current.small

    val containerColor = when (category) {
        OrderStatusCategory.PAYMENT -> LocalAppColors.current.payment()
        OrderStatusCategory.PROCESS -> LocalAppColors.current.process()
        OrderStatusCategory.RELEASED -> LocalAppColors.current.released()
        OrderStatusCategory.ABORTED -> LocalAppColors.current.aborted()
        else -> LocalAppColors.current.default()
    }

    val statusText = when (category) {
        OrderStatusCategory.PAYMENT -> LocalAppStrings.current.payment
        OrderStatusCategory.PROCESS -> LocalAppStrings.current.process
        OrderStatusCategory.RELEASED -> LocalAppStrings.current.released
        OrderStatusCategory.ABORTED -> LocalAppStrings.current.aborted
        else -> ""
    }

    val textColor = when (category) {
        OrderStatusCategory.PAYMENT -> LocalAppColors.current.onPayment()
        OrderStatusCategory.PROCESS -> LocalAppColors.current.onProcess()
        // RELEASED text uses the default colour, while the other categories use their own
        // on-colours.
        OrderStatusCategory.RELEASED -> LocalAppColors.current.default()
        OrderStatusCategory.ABORTED -> LocalAppColors.current.onAborted()
        else -> LocalAppColors.current.default()
    }

    // The clip is applied before the background, so the fill takes the rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(spacing))
            .background(containerColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = statusText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = spacing),
            style = LocalTypography.current.caption,
            color = textColor
        )
    }
}
