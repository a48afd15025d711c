package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DisposableAnimationEffect(
    val stateHolder: u.b,
    val targetValue: Float,
    val scope: CoroutineScope,
    val callback: u.k_2
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The casts assume stateHolder.e is an i1_2 holding a Number. Anything else throws
        // ClassCastException when the effect runs.
        val current = ((stateHolder.e as i1_2<*>).value as Number).toFloat()
        // Only start an animation when the held value differs from the target.
        if (current != targetValue) {
            scope.launch(block = AnimateToValue(stateHolder, targetValue, callback, null))
        }
        // Nothing is cleaned up when the effect leaves composition.
        return EmptyDisposable()
    }
}
