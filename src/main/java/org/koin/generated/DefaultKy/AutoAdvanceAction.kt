package org.koin.generated.DefaultKy

import androidx.compose.foundation.pager.PagerState

/**
 * Animates pagerState one page past currentPage, using a spring with stiffness 200.
 */
private suspend fun AutoAdvanceAction(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        page = pagerState.currentPage + 1,
        animationSpec = androidx.compose.animation.core.spring(stiffness = 200.0f)
    )
}
