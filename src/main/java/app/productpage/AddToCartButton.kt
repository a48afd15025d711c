/*
 * Draws a clickable chip with an icon and a count that is never negative. The background comes
 * from the color cache in a fixed order of precedence. The icon and its tint depend only on
 * enabled. A click handler is attached only when visible is true.
 */
package app.productpage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.extensions.PriceFormatter
import app.ui.components.AppIcon
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppShapes as ShapesLocal
import app.ui.sizing.LocalAppTypography as TypographyLocal

@Composable
fun AddToCart(
    modifier: Modifier,
    enabled: Boolean,
    visible: Boolean,
    loading: Boolean,
    selected: Boolean,
    count: Int,
    onClick: () -> Unit
) {
    val colors = DefaultCache.cache.current
    // The first matching branch wins, so loading matters only while enabled and selected only
    // while disabled; enabled, selected and not loading falls through to the default background.
    val background = when {
        enabled && loading -> colors.chipBackgroundActive()
        !enabled && selected -> colors.chipBackgroundSelected()
        else -> colors.chipBackground()
    }
    // When visible is false the chip is still drawn but ignores taps.
    val clickModifier = if (visible) Modifier.clickable { onClick() } else Modifier
    Box(
        modifier = modifier
            .clip(ShapesLocal.current.small)
            .background(background)
            .then(clickModifier)
    ) {
        Row(
            modifier = Modifier.padding(start = 6.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icon resources are chosen by enabled alone, whatever loading or selected hold.
            val icon = if (enabled) 2131231207 else 2131231188
            val textColor = if (enabled) colors.iconActive() else colors.iconInactive()
            AppIcon(
                modifier = Modifier,
                contentDescription = null,
                tint = textColor,
                iconRes = icon
            )
            // Negative counts are clamped before formatting, so a count of -3 is shown as the
            // formatted value of 0.
            Text(
                text = PriceFormatter.formatPrice(maxOf(count, 0), 1),
                color = colors.textPrimary(),
                style = TypographyLocal.current.chipLabel
            )
        }
    }
}
