package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Effect body that hands the holder and state to a [WebViewEffectDisposer]. */
public class WebViewDisposableEffect(
    public val holder: SavedStateHolder,
    public val state: MutableState<*>,
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope argument is unused, and each run builds a new disposer from the same holder and
     * state.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = WebViewEffectDisposer(holder, state)
}
