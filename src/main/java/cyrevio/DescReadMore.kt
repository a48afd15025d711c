/*
 * Renders a titled description cut to seven lines and shows a read-further link only when the text
 * was actually cut.
 */
package cyrevio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Clicking the link only calls onReadFurtherClick, so showing the full text is up to the caller.
 */
@Composable
fun DescReadMore(modifier: Modifier, description: String, onReadFurtherClick: () -> Unit) {
    // True once the description text does not fit into its line limit
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Text(
            text = LocalAppStrings.current.descriptionTitle,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )
        Spacer(Modifier.height(16.dp))
        // onTextLayout runs after every layout and copies hasVisualOverflow into the flag. The
        // first frame therefore draws without the link, and the state change recomposes to add it.
        // For example, a ten-line text at maxLines 7 reports true, while a five-line one reports
        // false. If a wider layout later fits the text, the flag returns to false and the link
        // goes away.
        Text(
            text = description,
            overflow = TextOverflow.Ellipsis,
            maxLines = 7,
            onTextLayout = { expanded = it.hasVisualOverflow },
            style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textPrimary)
        )
        // The spacer and link are added only while the flag is set, so short text leaves no gap
        // below it.
        if (expanded) {
            Spacer(Modifier.height(8.dp))
            // clip comes before clickable so the press ripple is bounded by the small shape.
            Text(
                text = LocalAppStrings.current.readFurther,
                modifier = Modifier
                    .clip(LocalAppShapes.current.small)
                    .clickable(onClick = onReadFurtherClick),
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.link
            )
        }
    }
}
