/*
 * Draws a circle in the given color on a DrawScope, passing strokeWidth as the circle's radius
 * argument.
 */
package app.cart.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Unit

internal class BehindDrawer(
    private val color: Color,
    private val strokeWidth: Float
) : Function1<DrawScope, Unit> {

    override fun invoke(behindDrawer: DrawScope) {
        behindDrawer.drawCircle(color, strokeWidth)
    }
}
