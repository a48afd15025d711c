/*
 * Shows a label row: a null text becomes empty, followed by an error-colored " *" when the field
 * is required.
 */
package app.cardinput

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.sizing.LocalCache

@Composable
fun RequiredLabel(text: String?, required: Boolean) {
    Row {
        Text(text ?: "")
        if (required) {
            Text(" *", color = LocalCache.current.error)
        }
    }
}
