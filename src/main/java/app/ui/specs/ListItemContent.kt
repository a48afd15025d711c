/*
 * Small Compose building blocks for list screens: a fixed gap and a subtitle row for lazy list
 * items, a centred dot for a box, and a modifier that paints the accent colour.
 */
package app.ui.specs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Fills the row width with a 12 dp high empty gap. The LazyItemScope receiver only restricts where
 * it can be called.
 */
@Composable
public fun LazyItemScope.SpacerItem() {
    androidx.compose.foundation.layout.Spacer(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .height(12.dp)
    )
}

@Composable
public fun LazyItemScope.SubtitleItem() {
    // The two padding calls add up: 20 dp on each side, 16 dp above and 30 dp below.
    androidx.compose.material3.Text(
        text = LocalAppStrings.current.subtitle,
        modifier = androidx.compose.ui.Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 16.dp, bottom = 30.dp),
        color = LocalAppColors.current.secondaryTextColor,
        style = LocalAppTypography.current.sectionTitle
    )
}

@Composable
public fun BoxScope.ListItemContent() {
    // Draws an 8 dp dot centred in the enclosing box. The size is set first so that the circle
    // clip and the line colour apply to exactly that square.
    androidx.compose.foundation.layout.Spacer(
        modifier = androidx.compose.ui.Modifier
            .align(Alignment.Center)
            .size(8.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.lineColor)
    )
}

@Composable
public fun Modifier.accentBackground(): Modifier =
    background(LocalAppColors.current.accentColor)
