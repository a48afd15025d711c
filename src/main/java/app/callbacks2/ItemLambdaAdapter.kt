/*
 * Chooses the content of a lazy list item by kind. Kind 0 shows an action button that launches the
 * payload action. Any other kind shows an overlay whose progress and visibility come from the
 * payload BasketActions. The payload type must match the kind or the cast throws, and the scope
 * parameter is not read.
 */
package app.callbacks2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.LaunchAction
import app.basket2.BasketActions
import ui.composables.ShowOverlay

// Content of a lazy list item; kind selects which one is shown.
class ItemLambdaAdapter(
    private val payload: Any,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        when (kind) {
            0 -> {
                val action = payload as LaunchAction
                // The click calls launch() on the payload, so it acts on whatever the LaunchAction
                // holds at that moment.
                ActionButton { action.launch() }
            }
            else -> {
                val actions = payload as BasketActions
                // The overlay has 20dp side padding and 12dp top padding and no bottom padding.
                ShowOverlay(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 12.dp,
                        end = 20.dp
                    ),
                    isInProgressVisible = actions.isInProgressVisible,
                    isVisible = actions.isVisible
                )
            }
        }
    }
}
