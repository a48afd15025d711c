@file:JvmName("ColoredTextRowCalls")

package app.delivery.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * ColoredTextRow.showColoredText for the lowered Java callers (ColoredTextComposable), which hold the
 * colour as a packed long: the same call with the colour unpacked.
 */
@Composable
@JvmName("showColoredText")
fun showColoredTextWithPackedColor(modifier: Modifier, color: Long, text: String) {
    ColoredTextRow.showColoredText(modifier, Color(color.toULong()), text)
}
