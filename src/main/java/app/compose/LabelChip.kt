/*
 * Wraps AppButton as a label chip with theme-colored container and text, compact padding,
 * start-aligned content, a fixed icon resource and up to four lines of text.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import buttons.AppButton
import buttons.AppButtonColors
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

@Composable
fun Chip(
    modifier: Modifier,
    label: String,
    containerColor: Color = LocalAppColors.current.secondaryBackground,
    contentColor: Color = LocalAppColors.current.secondaryContent,
    onClick: () -> Unit,
) {
    // The icon color always comes from the theme's secondaryContent rather than from contentColor,
    // so changing contentColor leaves the icon as it is. The button is fixed as enabled and not
    // loading, so only onClick and the label vary its behavior.
    AppButton(
        modifier = modifier,
        text = label,
        colors = AppButtonColors(
            containerColor,
            contentColor,
            iconColor = LocalAppColors.current.secondaryContent,
        ),
        enabled = true,
        loading = false,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        textStyle = LocalAppTypography.current.label,
        horizontalArrangement = Arrangement.Start,
        iconRes = 2131231240,
        maxLines = 4,
        onClick = onClick,
    )
}
