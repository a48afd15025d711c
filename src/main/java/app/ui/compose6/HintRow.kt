/*
 * Lays out a hint in a vertically centered Row of three parts: the formatted textRes value as a
 * badge on a primary rounded background, the hint label in primary color, and a small round image
 * that calls onHintClick. Unlike AnnotatedHintRow, the fill sits only behind the badge, and the
 * label is a separate Text with its own style and an 8dp gap.
 */
package app.ui.compose6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.extensions.PriceFormatter
import app.ui.sizing.DefaultCache
import app.ui.sizing.StringsLocal
import app.ui.sizing.TypographyLocal

@Composable
fun HintRow(modifier: Modifier, textRes: Int, onHintClick: () -> Unit) {
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically) {
        // Background is applied before padding, so the 4dp horizontal inset lies inside the filled
        // rounded shape rather than around it.
        Text(
            text = PriceFormatter.formatPrice(textRes, 3),
            modifier = Modifier
                .background(DefaultCache.cache.current.primary(), RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp),
            style = TypographyLocal.typography.current.badgeStyle,
            color = DefaultCache.cache.current.onPrimary()
        )
        Text(
            text = StringsLocal.strings.current.hintLabel,
            modifier = Modifier.padding(start = 8.dp),
            style = TypographyLocal.typography.current.hintLabelStyle,
            color = DefaultCache.cache.current.primary()
        )

        // Clipping precedes clickable, so the ripple is drawn within the circle.
        Image(painter = painterResource(2131231163), contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).clip(CircleShape).clickable { onHintClick() })

    }
}
