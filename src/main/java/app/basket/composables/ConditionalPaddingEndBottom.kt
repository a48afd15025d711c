package app.basket.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.sizing.LocalAppShapes as LocalShapes

/**
 * Clips the bottom corners with the theme corner radius.
 */
internal val ConditionalPaddingEndBottom: @Composable Modifier.() -> Modifier = {
    val radius = LocalShapes.current.cornerRadius
    clip(RoundedCornerShape(bottomEnd = radius, bottomStart = radius))
}
