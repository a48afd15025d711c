/*
 * Draws a badge that shows a count followed by a plus sign on a filled rounded rectangle. The
 * Kotlin entry point takes Compose Color and Dp values with theme defaults. The long-and-float
 * entry point converts its arguments and delegates to the Kotlin one, so both draw the same badge.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.AppTypography as Typography

/**
 * The parameter named color fills the rectangle and backgroundColor colours the text; by default
 * they come from the theme's bonusBackground and bonusText respectively.
 */
@Composable
fun BonusCount(
    modifier: Modifier,
    count: Int,
    color: Color = LocalAppColors.current.bonusBackground,
    backgroundColor: Color = LocalAppColors.current.bonusText,
    textStyle: TextStyle = Typography.badge,
    cornerRadius: Dp = 2.dp
) {
    // CornerRadius inside drawBehind is measured in pixels, so the Dp is converted with the
    // current density first; at density 2.0 the default 2.dp becomes 4 px.
    val cornerRadiusPx = with(LocalDensity.current) { cornerRadius.toPx() }
    Box(
        modifier = modifier.drawBehind {
            // With no size given, the rectangle covers the whole box, which is sized by the
            // modifier and the padded text, and it is drawn beneath the text.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(cornerRadiusPx)
            )
        },
    ) {
        // Чтение локали темы, значение не используется
        LocalAppDimens.current
        // A count of 5 shows as "5+"; dropping font padding and trimming the last line's bottom
        // keep the digits centred, while the 3 dp side and 8 dp vertical padding set the badge's
        // extent.
        Text(
            text = "$count+",
            color = backgroundColor,
            textAlign = TextAlign.Center,
            style = textStyle.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.LastLineBottom
                )
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = 3.dp,
                    vertical = 8.dp
                )
        )
    }
}

/**
 * BonusCount for the lowered Java callers (StyledContentLambda), which pass both colours as packed longs and the
 * corner radius in dp as a plain float, always all six values. Named apart in Kotlin so Kotlin callers keep this one.
 */
@Composable
@JvmName("BonusCount")
fun bonusCountWithFloats(
    modifier: Modifier,
    count: Int,
    color: Long,
    backgroundColor: Long,
    textStyle: TextStyle,
    cornerRadius: Float
) {
    // Each long is read as the bits of Compose's packed Color value, not as a 32-bit ARGB int, so
    // callers must pass that packed form; the float is wrapped as a Dp unchanged.
    BonusCount(modifier, count, Color(color.toULong()), Color(backgroundColor.toULong()), textStyle, Dp(cornerRadius))
}
