package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Effect body that hands the state to a [ClearEffectDisposer]. */
public class ClearDisposableEffect(
    public val state: MutableState,
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each run returns a new disposer over the captured state, and the scope argument is ignored.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = ClearEffectDisposer(state)
}
