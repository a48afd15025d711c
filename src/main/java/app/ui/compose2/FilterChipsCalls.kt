@file:JvmName("FilterChips")

package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * FilterChip for the lowered Java callers (ButtonRenderer), which pass the border width in dp as a plain float:
 * the same call with it wrapped. Named apart in Kotlin so Kotlin callers keep the Dp one.
 */
@Composable
@JvmName("FilterChip")
fun filterChipWithFloatBorder(
    label: String,
    selected: Boolean,
    enabled: Boolean,
    shape: Shape,
    colors: FilterChipColors,
    textStyle: TextStyle,
    borderWidth: Float,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    FilterChip(label, selected, enabled, shape, colors, textStyle, Dp(borderWidth), padding, onClick)
}
