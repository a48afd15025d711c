package app.productcard

import alignment.ImageAlignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import errors.ComposeErrors
import kotlinx.coroutines.CoroutineScope
import media.LifecycleOwnerHolder
import model.ProductOwner
import pager.PageScope
import pager.PagerController
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.utils.ZoomUtils
import scaling.ImageScaling
import product.ui.ProductImages
import units.DpValue
import video.VideoPlayers

class ProductMediaPagerContext(
    private val mediaList: List<ProductDetailStateful.ProductMedia>,
    private val productOwner: ProductOwner,
    private val urlMapper: (String) -> LifecycleOwnerHolder,
    private val autoPlay: Boolean,
    private val onVideoEvent: Function1<Any?, Unit>,
    private val pagerState: PagerController,
) : Function4<PageScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PageScope, page: Int, composer: Composer, changed: Int) {
        val panZoomController = ZoomUtils.rememberPanZoomController(composer)
        // page indexes mediaList directly, so the pager's page count must not exceed
        // mediaList.size.
        val media = mediaList[page]
        // Picture and video sit in replace groups with different keys, so a page switching media
        // type does not reuse the other branch's slots.
        if (media is ProductDetailStateful.ProductMedia.Picture) {
            composer.startReplaceGroup(1395318554)
            val modifier = compose.fillMaxWidth(Modifier, 1.0f)
            val zoomModifier = ZoomUtils.zoomModifier(modifier, panZoomController, 54)
            val resizable = media.resizable
            val zero = 0f
            val start = DpValue(zero)
            val end = DpValue(zero)
            // True while valueState differs from the source's current value or changes are
            // pending. Both values are cast to Boolean, so either must hold one.
            val inTransition = (productOwner.valueState as MutableState<*>).value as Boolean !=
                productOwner.source.currentValue() as Boolean ||
                productOwner.hasPendingChanges()
            ProductImages.ProductImage(
                zoomModifier,
                resizable,
                start,
                end,
                ImageScaling.Defaults.scale,
                ImageAlignment.Defaults.alignment,
                ProductCardSingletons.imageContent,
                null,
                inTransition,
                null,
                composer,
                1797504,
                640
            )
            composer.endReplaceGroup()
        } else {
            // Only Picture and Video are handled; any other media throws.
            if (media !is ProductDetailStateful.ProductMedia.Video) {
                throw ComposeErrors.missingBranch(composer, 183555119)
            }
            composer.startReplaceGroup(1396546588)
            val url = media.url
            VideoPlayers.VideoPlayer(null, media, urlMapper(url), autoPlay, onVideoEvent, composer, 0)
            composer.endReplaceGroup()
        }
        val pageKey = pagerState.pageKey()
        // The reset lambda is rebuilt only when the controller changes or nothing has been
        // remembered yet. Otherwise the same instance is passed on each recomposition.
        val controllerChanged = composer.changed(panZoomController)
        var effect = composer.rememberedValue()
        if (controllerChanged || effect === Composer.Empty) {
            val resetZoom: suspend CoroutineScope.() -> Unit = { ProductCardGalleryStateSuspend(panZoomController) }
            effect = resetZoom
            composer.updateRememberedValue(effect)
        }
        androidx.compose.runtime.N.d(effect as suspend CoroutineScope.() -> Unit, composer, pageKey)
    }
}
