package app.compose.widgets

import androidx.compose.runtime.DisposableEffectResult
import app.contextmenu.ContextMenuState

/**
 * Returned from a DisposableEffect (FunctionDispatcher kind 2); on dispose, kind 0 closes the
 * context menu [target].
 */
class DisposeDispatcher(val target: Any?, val kind: Int) : DisposableEffectResult {

    override fun dispose() {
        (target as ContextMenuState).status.value = ContextMenuState.Status.Closed
    }
}
