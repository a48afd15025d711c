/*
 * Draws a pill-shaped hint: one annotated string, with the formatted textRes value in SemiBold
 * followed by a space and the hint label, sits beside a small round image that calls onHintClick
 * when tapped. Colors, typography and label text are read from the locals exposed by DefaultCache,
 * TypographyLocal and StringsLocal.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.extensions.PriceFormatter
import app.ui.sizing.DefaultCache
import app.ui.sizing.StringsLocal
import app.ui.sizing.TypographyLocal

@Composable
fun AnnotatedHintRow(modifier: Modifier, textRes: Int, onHintClick: () -> Unit) {
    // Only the formatted value gets the SemiBold span. The space and the label keep the style's
    // own weight, so both pieces render in one Text and share one baseline.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(PriceFormatter.formatPrice(textRes, 3))
        }
        append(" ")
        append(StringsLocal.strings.current.hintLabel)
    }

    // The caller's modifier comes before background, so any padding it carries sits outside the
    // rounded primary fill, which spans both the text and the image.
    Row(modifier = modifier
        .background(DefaultCache.cache.current.primary(), RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp),
            style = TypographyLocal.typography.current.annotatedHintStyle,
            color = DefaultCache.cache.current.onPrimary()
        )

        // Clipping comes before clickable, so the touch ripple is bounded to the circle. With
        // contentDescription null, accessibility services get no label for this image.
        Image(painter = painterResource(2131231163), contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).clip(CircleShape).clickable(onClick = onHintClick))

    }
}
