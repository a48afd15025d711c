/*
 * Holds a color and radius and, when invoked with a DrawScope, draws one filled circle of that
 * radius.
 */
package app.ui.product

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindShadow(
    private val color: Color,
    private val radius: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        p1.drawCircle(color = color, radius = radius)
    }
}
