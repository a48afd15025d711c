package app.actions3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Прокручивает пейджер на следующую страницу, если она есть.
 */
internal fun forwardPaging(pagerState: PagerState): suspend CoroutineScope.() -> Unit = {
    if (pagerState.currentPage + 1 < pagerState.pageCount) {
        // Skipped on the last page, so the target index never reaches pageCount.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
