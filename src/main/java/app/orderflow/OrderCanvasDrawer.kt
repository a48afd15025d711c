/*
 * Draws one filled circle centred horizontally on the canvas and raised by yOffset, then, if
 * showLine is set, a vertical line running down from it. The class is itself a DrawScope function,
 * so an instance can be passed wherever a draw lambda is expected, and each call reads the current
 * canvas size.
 */
package app.orderflow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class OrderCanvasDrawer(
    val yOffset: Float,
    val circleColor: Long,
    val circleRadius: Float,
    val showLine: Boolean,
    val lineColor: Long,
    val lineStartOffset: Float,
    val lineEndOffset: Float,
    val lineEndPadding: Float,
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        // For example, a 100 by 60 canvas with yOffset 10 puts the centre at (50, 20).
        val offset = Offset(canvasWidth / 2f, canvasHeight / 2f - yOffset)
        canvas.drawCircle(Color(circleColor.toULong()), circleRadius, offset)
        if (showLine) {
            // Start y is the center y plus lineStartOffset. End y is measured from the
            // canvas height instead.
            val lineStart = offset.copy(y = offset.y + lineStartOffset)
            val lineEnd = offset.copy(y = canvasHeight + lineEndOffset + lineEndPadding)
            // The stroke width is half the circle radius.
            canvas.drawLine(Color(lineColor.toULong()), lineStart, lineEnd, circleRadius / 2f)
        }

    }
}
