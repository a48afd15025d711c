package app.ui.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppTypography

/**
 * Shows a title with an optional one-line subtitle. A blank subtitle counts as absent, so the
 * title can use three lines instead of two.
 */
@Composable
fun showTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    color: Color = DefaultCache.cache.current.textPrimary,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = color,
            overflow = TextOverflow.Ellipsis,
            // The title may take one more line when there is no subtitle
            maxLines = if (!subtitle.isNullOrBlank()) 2 else 3,
            style = LocalAppTypography.current.titleStyle,
        )
        // The spacer is inside the check, so a missing subtitle leaves no 4 dp gap below the
        // title.
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = DefaultCache.cache.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.subtitleStyle,
            )
        }
    }
}

/**
 * showTitle for the lowered Java callers (TextLambda), which pass the color as its packed long value: the same
 * call, with the same defaults, and the color unpacked. Named apart in Kotlin so Kotlin callers keep the Color one.
 */
@Composable
@JvmName("showTitle")
fun showTitleWithPackedColor(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    color: Long = DefaultCache.cache.current.textPrimary.value.toLong(),
) {
    showTitle(modifier, title, subtitle, Color(color.toULong()))
}
