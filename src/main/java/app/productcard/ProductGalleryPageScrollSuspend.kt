/*
 * Moves the pager straight to the given page and suspends until the move is done.
 */
package app.productcard

import androidx.compose.foundation.pager.PagerState

internal suspend fun ProductGalleryPageScrollSuspend(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.scrollToPage(page)
}
