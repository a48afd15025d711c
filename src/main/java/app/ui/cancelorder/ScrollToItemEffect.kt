/*
 * Jumps the list without animation to the item at index it.
 */
package app.ui.cancelorder

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemEffect(scrollState: LazyListState, it: Int) {
    scrollState.scrollToItem(it)
}
