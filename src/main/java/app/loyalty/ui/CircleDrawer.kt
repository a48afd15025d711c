/*
 * Draws two circles that share one center, at the horizontal middle of the bottom pixel row of the
 * draw area. As a (DrawScope) -> Unit it can be passed wherever a draw lambda is expected.
 */
package app.loyalty.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleDrawer(
    val firstColor: Long,
    val firstRadius: Float,
    val secondColor: Long,
    val secondRadius: Float
) :
    (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val center = Offset(size.width / 2, size.height - 1)
            drawCircle(
                color = Color(firstColor),
                radius = firstRadius,
                center = center
            )
            // This circle is drawn second, so it paints over the first wherever the two overlap.
            drawCircle(
                color = Color(secondColor),
                radius = secondRadius,
                center = center
            )
        }
    }
}
