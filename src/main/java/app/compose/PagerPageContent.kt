/*
 * Renders a single page of an endlessly repeating banner pager as an image. Page visibility is
 * reported to a remembered callback, and touches are routed to a pointer handler that can pause
 * the pager and report clicks.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.extensions.onVisibilityChanged
import app.dashboard.model.DomainBanner
import product.ui.UrlImage
import androidx.compose.foundation.layout.aspectRatio

@Composable
fun BannerPage(
    banners: List<DomainBanner>,
    page: Int,
    currentIndex: Int,
    isPaused: MutableState<Boolean>,
    onBannerPageVisible: (Pair<Int, DomainBanner>) -> Unit,
    onItemClick: (Pair<Int, DomainBanner>) -> Unit,
) {
    // Pages repeat the banner list endlessly
    val index = page % banners.size
    // The banner list must be non-empty, since modulo by zero throws ArithmeticException. With 3
    // banners, page 7 maps to index 1.
    val banner = banners[index]
    // A fresh LongRef is created on every composition and shared only with the handler built just
    // below.
    val ref = kotlin.jvm.internal.Ref.LongRef()
    // The callback gets the current banner index and the list, not the wrapped index.
    @Suppress("UNCHECKED_CAST")
    val callback = remember(onBannerPageVisible, currentIndex, banners) {
        IndexedItemCallback(currentIndex, banners, onBannerPageVisible) as (Boolean) -> Unit
    }
    // The handler is rebuilt on every composition. However, pointerInput restarts its gesture
    // block only when the banner, index, click lambda or pause state changes.
    val handler = BannerPagerPointerHandler(ref, isPaused, onItemClick, index, banner)
    UrlImage(
        (Modifier.onVisibilityChanged(callback)).aspectRatio(1.0f)
            .pointerInput(banner, index, onItemClick, isPaused) { with(handler) { invoke() } },
        banner.image,
    )
}
