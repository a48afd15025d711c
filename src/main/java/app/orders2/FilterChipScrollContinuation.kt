package app.orders2

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the filter chip row to the chip at [index]. */
suspend fun FilterChipScrollContinuation(
    items: LazyListState,
    index: Int,
) {
    // Offset 0 puts the chip's leading edge at the start of the visible row. The call suspends
    // until the jump is done.
    items.scrollToItem(index, 0)
}
