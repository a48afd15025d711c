/*
 * Resets a page's pan and zoom when the pager is on a different page.
 */
package app.ui.controls2

import androidx.compose.foundation.pager.PagerState
import app.otp.PanZoomController
import app.otp.ZoomStateResetJob

suspend fun PageSyncCoroutine(pagerState: PagerState, targetPage: Int, scrollState: PanZoomController) {
    if(pagerState.currentPage != targetPage) {
        ZoomStateResetJob(scrollState).run()
    }
}
