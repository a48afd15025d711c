package app.ui.controls2

import androidx.compose.foundation.pager.PagerState
import app.otp.ZoomState

/**
 * Resets zoom only when targetPage is no longer the current page.
 */
suspend fun PageSyncCoroutine(pagerState: PagerState, targetPage: Int, scrollState: ZoomState) {
    if(pagerState.currentPage != targetPage) {
        scrollState.resetZoom()
    }
}
