/*
 * Places a Checkbox beside rich text in one vertically centered row. The checkbox toggles through
 * onCheckedChange, while taps on the text only report a character offset to onAnnotationClick and
 * never toggle the box.
 */
package checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppTypography

@Composable
fun CheckboxWithAnnotatedLabel(
    modifier: Modifier,
    checked: Boolean,
    text: AnnotatedString,
    style: TextStyle = LocalAppTypography.current.body,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    onAnnotationClick: (Int) -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Checkbox without the minimum touch target size
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // With the minimum at 0, minimumInteractiveComponentSize adds no padding, so the 20 dp
            // box sits tight against the text.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        }

        // fillMaxWidth gives the text the rest of the row; the Int passed on is the tapped
        // character offset, which the caller must match against annotations itself.
        ClickableText(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 1.dp),
            style = style,
            onClick = { onAnnotationClick(it) }
        )
    }
}
