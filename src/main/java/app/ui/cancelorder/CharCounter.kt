/*
 * Shows the comment title, which takes the remaining width, next to a character counter that turns
 * the error colour when isHighlighted is true.
 */
package app.ui.cancelorder

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings

@Composable
fun CharCounter(text: TextFieldValue, isHighlighted: Boolean) {
    Row {
        Text(
            text = LocalAppStrings.current.commentTitle,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = "${text.text.length}/200",
            color = if (isHighlighted) LocalAppColors.current.error else LocalAppColors.current.secondary
        )
    }
}
