/*
 * Jumps the list without animation to anotherReasonIndex, suspending until done.
 */
package app.ui.cancelorder

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemOnceEffect(scrollState: LazyListState, anotherReasonIndex: Int) {
    scrollState.scrollToItem(anotherReasonIndex)
}
