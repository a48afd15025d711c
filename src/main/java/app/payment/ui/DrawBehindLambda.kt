/*
 * Draws a filled circle of a fixed colour and radius, centred in the draw area, as a drawing
 * callback.
 */
package app.payment.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindLambda(
    private val color: Color,
    private val radius: Float
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        scope.drawCircle(
            color = color,
            radius = radius
        )
    }
}
