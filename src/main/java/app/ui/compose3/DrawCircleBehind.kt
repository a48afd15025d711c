/*
 * Draws a filled circle in the outline color, centred in the draw area, with the corner radius
 * converted from dp to pixels as its radius.
 */
package app.ui.compose3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CircleDecorationLambda(private val outlineColor: Color, private val cornerRadius: Dp) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val rPx = scope.run { cornerRadius.toPx() }
        scope.drawCircle(color = outlineColor, radius = rPx)
    }
}
