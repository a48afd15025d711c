/*
 * Composes one page of the product media pager. The page index selects an entry of mediaList.
 * Pictures are drawn full-width with a zoom modifier driven by a remembered pan-zoom controller.
 * Videos get a player that urlMapper creates from the video URL, and any other media type throws.
 * After either branch, a remembered reset block for the controller is passed to launchedEffect
 * together with the pager's current page.
 */
package app.productcard

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.errors.ComposeErrors
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.media3.exoplayer.ExoPlayer
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.utils.zoomable

class ProductMediaPagerContext(
    private val mediaList: List<ProductDetailStateful.ProductMedia>,
    private val productOwner: Transition<Boolean>,
    private val urlMapper: (String) -> ExoPlayer,
    private val autoPlay: Boolean,
    private val onVideoEvent: Function1<Any?, Unit>,
    private val pagerState: PagerState,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val panZoomController = ProductMediaPagerCalls.rememberPanZoomController(composer)
        // The page must be a valid index of mediaList; an index out of range throws.
        val media = mediaList[page]
        if (media is ProductDetailStateful.ProductMedia.Picture) {
            // Each branch has its own replace group, so picture and video content keep separate
            // slots. Every start call must be matched by endReplaceGroup before the effect below.
            composer.startReplaceGroup(1395318554)
            val modifier = compose.fillMaxWidth(Modifier, 1.0f)
            val zoomModifier = modifier.zoomable(panZoomController)
            val resizable = media.resizable
            val zero = 0f
            val start = Dp(zero)
            val end = Dp(zero)
            // True while the transition's target differs from its current state or it is running.
            val inTransition = productOwner.targetState !=
                productOwner.currentState ||
                productOwner.isRunning
            ProductMediaPagerCalls.productImage(
                zoomModifier,
                resizable,
                start,
                end,
                ContentScale.Fit,
                Alignment.Center,
                null,
                null,
                inTransition,
                null,
                composer,
                1797504,
                704
            )
            composer.endReplaceGroup()
        } else {
            if (media !is ProductDetailStateful.ProductMedia.Video) {
                throw ComposeErrors.unexpectedBranch(composer, 183555119)
            }
            composer.startReplaceGroup(1396546588)
            val url = media.url
            // urlMapper is called on each composition of a video page, and the player it returns
            // goes straight to the video player.
            ProductMediaPagerCalls.videoPlayer(null, media, urlMapper(url), autoPlay, onVideoEvent, composer, 0)
            composer.endReplaceGroup()
        }
        val pageKey = pagerState.currentPage
        val controllerChanged = composer.changed(panZoomController)
        // The reset block is rebuilt only when the controller has changed or nothing is stored
        // yet, so recompositions reuse the same block.
        var effect = composer.rememberedValue()
        if (controllerChanged || effect === Composer.Empty) {
            val resetZoom: suspend CoroutineScope.() -> Unit = { ProductCardGalleryStateSuspend(panZoomController) }
            effect = resetZoom
            composer.updateRememberedValue(effect)
        }
        // The key is the pager's current page, not the index of this page, so all composed pages
        // pass the same key value.
        ProductMediaPagerCalls.launchedEffect(pageKey, effect, composer)
    }
}
