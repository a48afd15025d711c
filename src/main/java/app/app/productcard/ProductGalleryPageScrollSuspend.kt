package app.productcard

import pager.PagerController

internal suspend fun ProductGalleryPageScrollSuspend(
    pagerState: PagerController,
    page: Int,
) {
    // Suspends until scrollToPage for this pager and page completes.
    PagerController.scrollToPage(pagerState, page)
}
