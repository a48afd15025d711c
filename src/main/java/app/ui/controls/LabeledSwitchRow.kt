/*
 * Shows a text label and a Checkbox in a vertically centered Row. The label takes weight 1f, so it
 * fills the remaining width and pushes the checkbox to the end, 12dp away.
 */
package app.ui.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import checkbox.Checkbox
import app.ui.sizing.DefaultCache
import app.ui.sizing.TypographyLocal

@Composable
fun LabeledSwitchRow(modifier: Modifier, text: String, enabled: Boolean, selected: Boolean) {
    // When enabled is false the label switches to the disabled color, and the same flag is passed
    // to the checkbox, so both dim together.
    val textColor = if (enabled)
        DefaultCache.cache.current.primary()
    else
        DefaultCache.cache.current.disabled()

    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TypographyLocal.typography.current.bodyStyle,
            color = textColor
        )
        Spacer(Modifier.width(12.dp))
        Checkbox(checked = selected, onCheckedChange = null, enabled = enabled)
    }
}
