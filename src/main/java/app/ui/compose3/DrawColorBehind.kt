/*
 * Draws a filled circle, centred in the draw area, whose radius comes from rotationTarget in one
 * of three ways chosen by style.
 */
package app.ui.compose3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// style 0: radius in dp; style 1: radius in px; otherwise: rotationTarget is subtracted from the smaller side
class DrawColorBehind(private val masks: Color, private val rotationTarget: Float, private val style: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (style) {
            0 -> {
                // Style 0 treats rotationTarget as dp, so 12f becomes 24 px at density 2.
                val radius = scope.run { Dp(rotationTarget).toPx() }
                scope.drawCircle(color = masks, radius = radius)
            }
            1 -> {
                scope.drawCircle(color = masks, radius = rotationTarget)
            }
            else -> {
                // Example: a 100 by 60 area with rotationTarget 10 gives (60 - 10) / 2 = 25 px,
                // leaving a gap of 5 px to each shorter edge.
                val radius = (scope.size.minDimension - rotationTarget) / 2
                scope.drawCircle(color = masks, radius = radius)
            }
        }
    }
}
