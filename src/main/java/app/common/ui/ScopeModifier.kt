package app.common.ui

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Size of the empty placeholder box laid out in a BoxWithConstraints: a square as wide as the space it gets.
 */
fun scopeModifier(maxWidth: Dp): Modifier = Modifier.size(maxWidth)
