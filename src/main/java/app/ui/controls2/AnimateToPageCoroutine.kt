package app.ui.controls2

import androidx.compose.foundation.lazy.LazyListState
import G.r_2
import androidx.compose.foundation.pager.PagerState

/**
 * Reads the index from pagerState.k() and hands it, with listState, to r_2.b.
 */
suspend fun AnimateToPageCoroutine(listState: LazyListState, pagerState: PagerState) {
    val targetIndex = pagerState.k()
    r_2.b(listState, targetIndex)
}
