/*
 * Draws a tinted badge icon that calls the badge's onClick when tapped, with a counter bubble over
 * its top end corner whenever the badge has text. The counter text comes from
 * BadgeUiState.Enabled, so a count below 1 shows the icon alone. notificationBadgeWithLong takes
 * the colour as a Long, turns it back into a Color and delegates to NotificationBadge.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography

/**
 * Takes only the Enabled state, so callers decide beforehand whether to draw a badge at all.
 * paddingValues is applied after clickable, so the padding lies inside the tap area and widens it.
 */
@Composable
fun NotificationBadge(
    modifier: Modifier = Modifier,
    badge: BadgeUiState.Enabled,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    color: Color = LocalAppColors.current.badgeColor
) {
    Box(modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_badge),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = { badge.onClick() })
                .padding(paddingValues),
            tint = color
        )
        // The bubble is shifted 6 dp right and 3 dp up past the icon's corner. The 1 dp padding
        // between the two backgrounds makes the ring 1 dp wide. The line height style trims the
        // space below the last line so the digits sit tight in the bubble.
        if (badge.text != null) {
            // Counter bubble in the top end corner: outer ring, then the filled background
            Text(
                text = badge.text,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 6.dp, y = (-3).dp)
                    .clip(LocalAppShapes.current.roundedShape)
                    .background(
                        LocalAppColors.current.badgeBorderColor,
                        LocalAppShapes.current.roundedShape
                    )
                    .padding(1.dp)
                    .background(
                        LocalAppColors.current.backgroundColor,
                        LocalAppShapes.current.roundedShape
                    )
                    .padding(start = 4.dp, end = 4.dp),
                color = LocalAppColors.current.badgeTextColor,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.badgeCounter.copy(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Bottom,
                        trim = LineHeightStyle.Trim.LastLineBottom
                    )
                )
            )
        }
    }
}

/**
 * NotificationBadge for the lowered Java callers (NotificationBadgeRestart), which pass the colour as its packed long
 * value: the same call, with the same defaults. Named apart in Kotlin so Kotlin callers keep the Color one.
 */
@Composable
@JvmName("NotificationBadge")
fun notificationBadgeWithLong(
    modifier: Modifier = Modifier,
    badge: BadgeUiState.Enabled,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    color: Long = LocalAppColors.current.badgeColor.value.toLong()
) {
    // The Long holds the packed bits of Color.value, so Color(color.toULong()) rebuilds the same
    // colour that the default badgeColor.value.toLong() packed.
    NotificationBadge(modifier, badge, paddingValues, Color(color.toULong()))
}
