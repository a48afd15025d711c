/*
 * Draws one shimmer frame. It records the draw size into shared state, then fills the area with a
 * diagonal gradient whose position follows the progress value.
 */
package app.ui.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerDrawLambda(
    val startColor: Long,
    val endColor: Long,
    val size: MutableState<Size>,
    val progress: State<Float>
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        size.value = p1.size
        // Start, end, then start again puts the highlight in the middle of the band.
        val shimmerColors = listOf(
            Color(startColor.toULong()),
            Color(endColor.toULong()),
            Color(startColor.toULong())
        )
        // Example: progress 100 gives a gradient from (100, 100) to (600, 200); the fixed 500 by
        // 100 span sets the band's width and slope.
        p1.drawRect(
            brush = Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(progress.value, progress.value),
                end = Offset(progress.value + 500.0f, progress.value + 100.0f)
            )
        )
    }
}
