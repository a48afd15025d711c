package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints

/** How many lines [text] takes in [style] when laid out [maxWidth] pixels wide. */
@Composable
fun calculateLineCount(text: String, style: TextStyle, maxWidth: Int): Int =
    rememberTextMeasurer().measure(text, style, constraints = Constraints(maxWidth = maxWidth)).lineCount
