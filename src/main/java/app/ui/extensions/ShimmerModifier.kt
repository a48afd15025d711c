/*
 * Builds a shimmer Modifier. An infinite transition moves a progress value across the element, and
 * a remembered draw lambda paints behind the content using that progress and a size state that
 * starts at zero.
 */
package app.ui.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

class ShimmerModifier(
    val baseColor: Color,
    val highlightColor: Color,
    val cornerRadius: CornerRadius
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Starts at Size.Zero, so the progress range is 0 to 0 until a real size is written into
        // this state.
        val sizeState = remember { mutableStateOf(Size.Zero) }
        // Runs from minus twice the width to twice the width every 2000 ms, then restarts; for a
        // width of 300 that is -600 to 600.
        val progress = rememberInfiniteTransition("HorizontalShimmer").animateFloat(
            sizeState.value.width * -2,
            sizeState.value.width * 2,
            infiniteRepeatable(tween(durationMillis = 2000)),
            "HorizontalShimmer"
        )
        // A new draw lambda is made only when a color, the corner radius or the progress state changes.
        val drawLambda = remember(baseColor, highlightColor, progress, cornerRadius) {
            ShimmerDrawBehind(baseColor, highlightColor, cornerRadius, sizeState, progress)
        }
        return modifier.drawBehind(drawLambda)
    }
}
