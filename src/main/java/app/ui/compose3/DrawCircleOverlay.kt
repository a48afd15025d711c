/*
 * Draws a filled circle in the given color, centred in the draw area; its radius is cornerRadius
 * converted from dp to pixels with the scope's density.
 */
package app.ui.compose3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawCircleOverlay(
    private val color: Color,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val cr = scope.run { cornerRadius.toPx() }
        scope.drawCircle(
            color  = color,
            radius = cr
        )
    }
}
