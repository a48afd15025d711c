package app.ui.controls2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

/**
 * Reads the index from pagerState.currentPage and animates listState to that item.
 */
suspend fun AnimateToPageCoroutine(listState: LazyListState, pagerState: PagerState) {
    val targetIndex = pagerState.currentPage
    listState.animateScrollToItem(targetIndex)
}
