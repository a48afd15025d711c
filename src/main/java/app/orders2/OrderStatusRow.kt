/*
 * Draws a clickable status chip for an order. The status ordinal picks the background fill, and
 * OrderStatus.color picks the text tint. Preorders also get a 1dp outline in the accent border
 * color. Paid statuses add a trailing styledText in the same tint at half alpha.
 */
package app.orders2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import app.otp.styledText
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.LocalAppShapes
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.OrderStatus

@Composable
fun OrderStatusRow(
    modifier: Modifier,
    ui: OrderUi,
    onStatusClick: () -> Unit,
) {
    val orderStatus = ui.status
    val isPreorder = orderStatus == OrderStatus.PREORDER

    // Preorders get an outlined chip
    val borderModifier = if (isPreorder) {
        val border = BorderStroke(1.dp, LocalAppColors.current.accentBorder)
        Modifier.border(border, LocalAppShapes.current.button)
    } else Modifier

    // Clipping comes before background in the chain, so the fill stays inside the button shape.
    // The border is added afterwards on that same shape.
    val containerModifier = Modifier.clip(LocalAppShapes.current.button)

    // Chip background by status
    val background = when (orderStatus.ordinal) {
        // Ordinal 0 has no fill, so only the text shows. Any ordinal above 10 throws, so a new
        // status needs a branch here and in color.
        0 -> Color.Transparent
        1, 8 -> LocalAppColors.current.infoBackground
        2 -> LocalAppColors.current.successBackground
        3 -> LocalAppColors.current.warningBackground
        4, 5, 6 -> LocalAppColors.current.errorBackground
        7, 9 -> LocalAppColors.current.neutralBackground
        10 -> LocalAppColors.current.neutral
        else -> throw NoWhenBranchMatchedException()
    }

    Row(
        modifier = modifier.then(containerModifier)
            .background(background)
            .then(borderModifier)
            .clickable { onStatusClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When paid, the label's end padding drops from 8dp to 4dp, because the trailing element
        // adds its own 8dp end padding.
        val hasIcon = orderStatus.isPaid
        val statusText = orderStatusText(ui)

        Text(
            text = statusText,
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = if (hasIcon) 4.dp else 8.dp, bottom = 4.dp),
            color = orderStatus.color,
            style = LocalAppTypography.current.caption
        )
        if (hasIcon) {
            styledText(
                null,
                Modifier.padding(top = 2.dp, end = 8.dp),
                orderStatus.color.copy(alpha = 0.5f),
                2131231162
            )
        }
    }
}

// Text color of the status chip
val OrderStatus.color: Color
    @Composable
    get() = when (ordinal) {
        // Text colors follow the same ordinal groups as the background. For example, ordinal 3
        // gets warning text on warningBackground, and ordinal 10 gets onNeutral over neutral.
        0 -> LocalAppColors.current.textPrimary
        1, 8 -> LocalAppColors.current.textPrimary
        2 -> LocalAppColors.current.success
        3 -> LocalAppColors.current.warning
        4, 5, 6 -> LocalAppColors.current.error
        7, 9 -> LocalAppColors.current.neutral
        10 -> LocalAppColors.current.onNeutral
        else -> throw NoWhenBranchMatchedException()
    }
