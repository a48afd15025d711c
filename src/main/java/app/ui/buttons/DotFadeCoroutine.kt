/*
 * Runs an endless fade of one loader dot's alpha up to a peak, starting later the higher the dot's
 * index, so a row of dots pulses in sequence. The caller builds DotFadeCoroutine, sets scope, then
 * invokes it. invoke launches a coroutine in that scope, which runs a DotFadeAnimation until the
 * scope is cancelled.
 */
package app.ui.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DotFadeCoroutine(
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val maxAlpha: Float,
    private val durationMillis: Int,
    private val dotCount: Int,
    private val dotIndex: Int
) {
    /**
     * Must be assigned before invoke, or reading it throws UninitializedPropertyAccessException;
     * the fade lives only as long as this scope.
     */
    lateinit var scope: CoroutineScope

    operator fun invoke() {
        scope.launch {
            val animation = DotFadeAnimation(
                state = alpha,
                maxAlpha = maxAlpha,
                durationMillis = durationMillis,
                dotCount = dotCount,
                dotIndex = dotIndex
            )
            animation.run()
        }
    }

    private class DotFadeAnimation(
        private val state: Animatable<Float, AnimationVector1D>,
        private val maxAlpha: Float,
        private val durationMillis: Int,
        private val dotCount: Int,
        private val dotIndex: Int
    ) {
        suspend fun run() {
            // Integer division: 600 ms over 3 dots gives 200, so dotIndex 1, 2 and 3 start after
            // 200, 400 and 600 ms; a dotCount of zero throws ArithmeticException.
            val step = durationMillis / dotCount
            // Each dot starts later than the previous one by one step
            val delay = step * dotIndex

            val animationSpec = infiniteRepeatable<Float>(
                animation = tween(
                    durationMillis = durationMillis,
                    delayMillis = 0,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(delay)
            )

            // An infinite spec never finishes, so this suspends until cancelled, going from the
            // Animatable's current value to maxAlpha and back each cycle.
            state.animateTo(
                targetValue = maxAlpha,
                animationSpec = animationSpec
            )
        }
    }
}
