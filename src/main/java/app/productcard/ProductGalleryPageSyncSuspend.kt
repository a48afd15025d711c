/*
 * Scrolls a lazy list to the item whose index equals the pager's current page, which is read once
 * when the call starts.
 */
package app.productcard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

internal suspend fun ProductGalleryPageSyncSuspend(
    listState: LazyListState,
    pagerState: PagerState,
) {
    val page = pagerState.currentPage
    listState.scrollToItem(page)
}
