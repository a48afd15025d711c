package app.orderflow

import androidx.compose.ui.geometry.Offset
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
        // Size and offsets are packed longs: x/width in the high 32 bits, y/height in the low 32 bits.
        val canvasWidth = Float.fromBits((canvas.g() shr 32).toInt())
        val canvasHeight = Float.fromBits((canvas.g() and 0xffffffffL).toInt())
        // Center x is half the width and center y is half the height minus yOffset. For example, a
        // 200x100 canvas with yOffset 10 gives (100, 40).
        val offset = ((canvasWidth / 2f).toRawBits().toLong() shl 32) or
                ((canvasHeight / 2f - yOffset).toRawBits().toLong() and 0xffffffffL)
        // The trailing int arguments are default-argument bitmasks.
        DrawScope.V(canvas, circleColor, circleRadius, offset, null, 120)
        if (showLine) {
            // Start y is the packed center y plus lineStartOffset. End y is measured from the
            // canvas height instead.
            val lineStart = Offset.a(offset, Float.fromBits((offset and 0xffffffffL).toInt()) + lineStartOffset, 1)
            val lineEnd = Offset.a(offset, canvasHeight + lineEndOffset + lineEndPadding, 1)
            DrawScope.x1(canvas, lineColor, lineStart, lineEnd, circleRadius / 2f, 0, 496)
        }

    }
}
