/*
 * Draws a rounded rectangle filled with a base-highlight-base horizontal gradient, used as a
 * drawBehind lambda. Each draw records the element size, and the gradient spans one element width
 * starting at the animated offset.
 */
package app.ui.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerDrawBehind(
    private val baseColor: Color,
    private val highlightColor: Color,
    private val shimmerWidth: CornerRadius,
    private val sizeState: MutableState<Size>,
    private val offsetState: State<Float>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawBehind: DrawScope): Unit {
        val size = drawBehind.size

        // Writing the size here, on every draw, gives the offset animation the current width.
        sizeState.value = size

        val gradient = listOf(
            baseColor,
            highlightColor,
            baseColor
        )

        val shimmerMin = offsetState.value
        // For example, offset -300 and width 300 put the gradient at -300..0, so the highlight
        // sits off-screen left. Outside that range the base color extends, because linearGradient
        // clamps by default.
        val shimmerMax = offsetState.value + sizeState.value.width

        val shimmerInitialOffset = Offset(shimmerMin, 0.0f)

        val shimmerEndOffset = Offset(shimmerMax, 0.0f)

        // The shimmerWidth value is applied as the rectangle's corner radius.
        drawBehind.drawRoundRect(
            brush = Brush.linearGradient(
                colors = gradient,
                start = shimmerInitialOffset,
                end = shimmerEndOffset
            ),
            cornerRadius = shimmerWidth
        )
    }
}
