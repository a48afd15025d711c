/*
 * Shows search hint strings as suggestion chips that wrap onto new rows, and reports the text of
 * the tapped chip to the caller.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HintList(
    modifier: Modifier = Modifier,
    list: List<String>,
    onHintClick: (String) -> Unit
) {
    // Chips sit 8 dp apart horizontally, and FlowRow moves any chip that does not fit onto the
    // next row.
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (s in list) {
            HintChip(s, onHintClick)
        }
    }
}

@Composable
fun HintChip(text: String, onHintClick: (String) -> Unit) {
    // Colour and shape are read from the app theme locals, so chips follow the current theme.
    SuggestionChip(
        onClick = { onHintClick(text) },
        label = { Text(text) },
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = LocalAppColors.current.chipBackground
        ),
        shape = LocalAppShapes.current.chip,
    )
}
