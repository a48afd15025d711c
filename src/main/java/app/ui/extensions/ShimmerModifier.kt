package app.ui.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerModifier(
    val firstColor: Long,
    val secondColor: Long,
    val thirdColor: Long
) : Function3<Modifier, Composer, Int, Modifier> {

    /**
     * Adds an endlessly repeating horizontal shimmer drawn behind the content.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        p2.startReplaceGroup(-1807025922)
        // Size starts at zero and is filled in by the draw pass. Until then the animation runs
        // from 0 to 0.
        var rememberedSize = p2.rememberedValue()
        if (rememberedSize === Composer.Empty) {
            rememberedSize = mutableStateOf(Size.Zero)
            p2.updateRememberedValue(rememberedSize)
        }
        val sizeState = rememberedSize as MutableState<Size>
        // Sweeps from two widths left to two widths right over 2000 ms. Example: width 400
        // animates from -800 to 800, so the band starts and ends fully outside the box.
        val progress = rememberInfiniteTransition("HorizontalShimmer", p2, 0).animateFloat(
            sizeState.value.width * -2,
            sizeState.value.width * 2,
            infiniteRepeatable(tween(durationMillis = 2000)),
            "HorizontalShimmer",
            p2,
            28680,
            0
        )
        // A new draw lambda is made only when a color or the progress state changes.
        val colorsChanged = p2.changed(firstColor) or p2.changed(secondColor) or p2.changed(progress)
        val keysChanged = colorsChanged or p2.changed(thirdColor)
        var drawLambda = p2.rememberedValue()
        if (keysChanged || drawLambda === Composer.Empty) {
            val shimmerDraw = ShimmerDrawBehind(firstColor, secondColor, thirdColor, sizeState, progress)
            p2.updateRememberedValue(shimmerDraw)
            drawLambda = shimmerDraw
        }
        val result = p1.drawBehind(drawLambda as DrawScope.() -> Unit)
        p2.endReplaceGroup()
        return result
    }
}
