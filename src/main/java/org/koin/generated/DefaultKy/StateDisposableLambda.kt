/*
 * A function object that ignores its DisposableEffectScope and returns a new StateDisposable for
 * the held PdfViewModel.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectScope

internal class StateDisposableLambda(private val viewModel: PdfViewModel) : (DisposableEffectScope) -> StateDisposable {
    override fun invoke(it: DisposableEffectScope): StateDisposable = StateDisposable(viewModel)
}
