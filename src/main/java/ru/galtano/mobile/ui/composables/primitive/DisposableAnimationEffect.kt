/*
 * Serves as the body of a DisposableEffect. Each call checks whether the Animatable already holds
 * targetValue and, if not, launches AnimateToValue with the given spec in the supplied scope.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DisposableAnimationEffect(
    val stateHolder: Animatable<Float, AnimationVector1D>,
    val targetValue: Float,
    val scope: CoroutineScope,
    val callback: AnimationSpec<Float>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Reads the value through asState() and converts it via Number, so the comparison is Float
        // against Float.
        val current = ((stateHolder.asState() as State<*>).value as Number).toFloat()
        // Only start an animation when the held value differs from the target.
        if (current != targetValue) {
            // The launched Job is not kept, so nothing in invoke can cancel this animation; it
            // lives as long as scope.
            scope.launch { AnimateToValue(stateHolder, targetValue, callback).run() }
        }
        return EmptyDisposable()
    }
}
