/*
 * Animates the given swipeable sheet to its OPEN state when it runs as a coroutine.
 */
package app.preorder

import androidx.compose.material.SwipeableState as CardState
import kotlinx.coroutines.CoroutineScope

class PreorderOpenCoroutine(
    val sheetState: CardState<PreorderState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetState.animateTo(PreorderState.OPEN)
    }
}
