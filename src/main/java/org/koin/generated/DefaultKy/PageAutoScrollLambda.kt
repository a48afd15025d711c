/*
 * Runs one pass of an infinite pager's effect over shared mutable states. While pendingScroll is
 * set and the stored pageSize differs from pageCount, it computes a page aligned to the new count,
 * stores that count in pageSize and launches DelayedAnimateCoroutine toward the page. It clears
 * scrollRequested once the pager has left currentPage. Only when auto-scroll is enabled, no scroll
 * is requested, there is more than one page and no re-anchor is pending does it wait
 * intervalMillis and then launch ScrollCoroutine.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import coroutines.CoroutineScope
import coroutines.delay
import coroutines.launch
import app.actions3.PagerState

/** Infinite-pager effect: re-anchors the pager after the page count changes and schedules the next auto-scroll. */
suspend fun pageAutoScroll(
    pagerState: PagerState,
    scope: CoroutineScope,
    pendingScroll: MutableState<Boolean>,
    pageSize: MutableIntState,
    pageCount: MutableIntState,
    currentPage: MutableIntState,
    scrollRequested: MutableState<Boolean>,
    autoScrollEnabled: MutableState<Boolean>,
    intervalMillis: MutableLongState
) {
    if (pendingScroll.value) {
        // If the counts are equal, pendingScroll stays set, which also stops the auto-scroll
        // further down.
        if (pageSize.intValue != pageCount.intValue) {
            pendingScroll.value = false
            val pageNumber = currentPage.intValue
            val size1 = pageSize.intValue
            val size2 = pageCount.intValue
            val shouldWrapForward = pagerState.wrapForward.value
            val hasReachedEnd = pagerState.reachedEnd.value
            var offset: Int
            var targetPage: Int
            if (shouldWrapForward) {
                // Example: page 7, old size 5, new count 3, neither flag: offset 2, targetPage
                // min(2, 2) + 3 = 5, resolved 2 * 3 + 5 = 11.
                offset = pageNumber % size1
                targetPage = (offset - 1).coerceAtLeast(0) + size2
            } else if (hasReachedEnd) {
                offset = pageNumber % size1
                targetPage = offset.coerceAtMost(size2 - 1) + size2
            } else {
                offset = pageNumber % size1
                targetPage = offset.coerceAtMost(size2 - 1) + size2
            }
            // Keeps the whole blocks of size2 pages before pageNumber and adds targetPage, which
            // is always at least size2: page 4, old size 3, new count 2, no flags gives offset 1,
            // targetPage 3 and resolved 2 * 2 + 3 = 7.
            val resolved = (pageNumber / size2) * size2 + targetPage
            // Stored before launching, so the next pass sees equal sizes and skips the re-anchor.
            pageSize.intValue = pageCount.intValue
            // The result is clamped to page 0.
            scope.launch(block = DelayedAnimateCoroutine(pagerState, resolved.coerceAtLeast(0), null))
        }
    }
    if (scrollRequested.value) {
        // A request counts as handled once the pager's page no longer matches currentPage.
        if (pagerState.currentPage != currentPage.intValue) {
            scrollRequested.value = false
        }
    }
    if (!autoScrollEnabled.value) {
        return
    }
    if (scrollRequested.value) {
        return
    }
    if (pageCount.intValue <= 1) {
        return
    }
    if (pendingScroll.value) {
        return
    }
    delay(intervalMillis.longValue)
    scope.launch(block = ScrollCoroutine(pagerState, null))
}
