/*
 * Scrolls a lazy list so that the selected opinion filter option becomes the first visible item;
 * as a suspend function it must be called from a coroutine.
 */
package app.library.opinion

import androidx.compose.foundation.lazy.LazyListState
import opinions.OpinionFilterOption

class OpinionFilterCoroutine(
    private val listState: LazyListState,
    private val items: Array<OpinionFilterOption>,
    private val selected: OpinionFilterOption
) {

    suspend fun scrollToSelected() {
        val targetIndex = items.indexOf(selected)
        listState.scrollToItem(targetIndex)
    }
}
