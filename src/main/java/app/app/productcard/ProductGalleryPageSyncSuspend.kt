/*
 * Reads the pager's current page and scrolls the list to the item at the same index, so the list
 * stays aligned with the pager. The page must be a valid list index.
 */
package app.productcard

import lazylist.ListScrollState
import pager.PagerController
import pager.UiHelpers

internal suspend fun ProductGalleryPageSyncSuspend(
    listState: ListScrollState,
    pagerState: PagerController,
) {
    val page = pagerState.currentPage()
    UiHelpers.scrollToItem(listState, page)
}
