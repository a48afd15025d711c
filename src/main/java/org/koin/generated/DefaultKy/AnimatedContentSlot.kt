/*
 * Wraps a PdfWebView as the content of an animated-visibility slot, invoked with the
 * AnimatedVisibilityScope it runs in. Both helpers built from visibleState are remembered, and the
 * caller's two callbacks are passed straight through to the web view.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class AnimatedContentSlot(
    private val visibleState: MutableState<Boolean>,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on visibleState, so these objects are rebuilt only when a different state object
        // is passed in, not on each recomposition.
        val currentGraphState = remember(visibleState) { StateTextGetter(visibleState) }
        val onBackClick = remember(visibleState) { ClearStateAction2(visibleState) }

        PdfWebView(
            instruction = currentGraphState,
            modifier = modifier,
            onConfirm = onDismiss,
            onDismiss = onBackClick,
            onDeeplinkClick = onConfirm,
        )
    }
}
