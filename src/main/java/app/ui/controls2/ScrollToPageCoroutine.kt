package app.ui.controls2

import androidx.compose.foundation.pager.PagerState

/**
 * Delegates to PagerState.scrollToPage, and targetPage is passed on unchecked.
 */
suspend fun ScrollToPageCoroutine(
    pagerState: PagerState,
    targetPage: Int
) {
    pagerState.scrollToPage(targetPage)
}
