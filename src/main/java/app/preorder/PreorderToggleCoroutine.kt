/*
 * Moves a two-state swipeable sheet to OPEN or CLOSED, whichever it is not currently settled in.
 */
package app.preorder

import androidx.compose.material.SwipeableState as CardState
import kotlinx.coroutines.CoroutineScope

class PreorderToggleCoroutine(
    val sheetState: CardState<PreorderState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetState.animateTo(
            when (sheetState.currentValue) {
                PreorderState.OPEN -> PreorderState.CLOSED
                PreorderState.CLOSED -> PreorderState.OPEN
            }
        )
    }
}
