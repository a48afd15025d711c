/*
 * Draws one stepper marker: a filled dot of the given colour and radius, plus a vertical connector
 * line below it when checked is true. All geometry comes from constructor values, so one instance
 * can be cached and reused as a Canvas onDraw lambda.
 */
package app.ui.stepper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShadowedCanvasDrawer(
    val offsetY: Float,
    val circleColor: Color,
    val radius: Float,
    val checked: Boolean,
    val lineColor: Color,
    val lineStartOffset: Float,
    val lineEndOffset: Float
) : (DrawScope) -> Unit {

    override fun invoke(d: DrawScope) {
        val width = d.size.width
        val height = d.size.height

        with(d) {
            // Step dot sits above the vertical middle; the optional line runs down past the bottom edge
            val center = Offset(width / 2, height / 2 - offsetY)
            drawCircle(circleColor, radius, center)

            if (checked) {
                val start = center.copy(y = center.y + lineStartOffset)
                val end = center.copy(y = height + lineEndOffset)
                // The stroke is half the dot radius, e.g. 2 px for a 4 px dot.
                drawLine(lineColor, start, end, radius / 2)
            }
        }
    }
}
