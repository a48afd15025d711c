package app.callbacks

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the catalog list so that the item at [index] is at the top.
 */
suspend fun pageLoadCoroutine(
    lazyListState: LazyListState,
    index: Int,
) {
    // This jumps without animation. Offset 0 puts the item's top edge at the top of the list.
    lazyListState.scrollToItem(index, 0)
}
