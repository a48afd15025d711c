/*
 * Run by the visibility modifier's effect. It reads the inner state only when invoked, so the
 * callback gets the current value.
 */
package app.ui.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

public class VisibilityChangeCollector(
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val currentVisibleState: State<MutableState<Boolean>>
) {
    public suspend operator fun invoke() {
        onVisibilityChanged(currentVisibleState.value.value)
    }
}
