/*
 * A drawBehind callback that strokes one horizontal line across the full width at the bottom of
 * the drawing area, in a color unpacked from a ULong.
 */
package app.otp

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class VerticalLineDrawer(private val color: ULong, private val strokeWidth: Float) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val height = drawBehind.size.height
        val width = drawBehind.size.width
        // The centre sits half a stroke above the bottom so the whole stroke stays inside the
        // area. For example, a height of 40 and a stroke of 2 give y 39, covering 38 to 40.
        val currentLine = height - strokeWidth / 2

        drawBehind.drawLine(
            color = Color(color),
            start = Offset(x = 0f, y = currentLine),
            end = Offset(x = width, y = currentLine),
            strokeWidth = strokeWidth
        )
    }
}
