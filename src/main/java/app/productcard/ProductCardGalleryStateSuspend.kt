/*
 * Suspending wrapper that runs a zoom-state reset job for one pan-zoom controller; the media pager
 * remembers it as the block for its page effect.
 */
package app.productcard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.otp.PanZoomController
import app.otp.ZoomStateResetJob

@Suppress("UNCHECKED_CAST")
internal suspend fun ProductCardGalleryStateSuspend(controller: PanZoomController) {
    ZoomStateResetJob(controller).run()
}
