package app.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.extensions.onVisibilityChanged
import app.dashboard.model.DomainBanner
import product.ui.UrlImage
import androidx.compose.foundation.layout.aspectRatio

class PagerPageContent(
    @JvmField val metrics: List<*>,
    @JvmField val section: Function1<*, *>,
    @JvmField val banners: Int,
    @JvmField val maxExtent: MutableState<*>,
    @JvmField val layoutDirection: Function1<*, *>
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, pageArg: Any?, composerArg: Any?, changed: Any?): Any? {
        val scope = scopeArg as PagerScope
        val page = pageArg as Int
        val composer = composerArg as Composer
        // Pages repeat the banner list endlessly
        val index = page % metrics.size
        val banner = metrics[index] as DomainBanner
        val ref = kotlin.jvm.internal.Ref.LongRef()
        val onVisible = section
        val position = banners
        // The non-short-circuit or makes all three changed calls run on every composition, so each
        // one records its slot. If the first call short-circuited, the later slots would fall out
        // of step.
        val invalid = composer.changedInstance(onVisible) or composer.changed(position) or composer.changed(metrics)
        var callback = composer.rememberedValue()
        if (invalid || callback === Composer.Empty) {
            // The callback gets the banner count and list, not the wrapped index.
            callback = IndexedItemCallback(position, metrics, onVisible)
            composer.updateRememberedValue(callback)
        }
        UrlImage(
            (Modifier.onVisibilityChanged(callback as (Boolean) -> Unit)).aspectRatio(1.0f)
                .pointerInput(scope, BannerPagerPointerHandler(ref, maxExtent, layoutDirection, index, banner)),
            banner.image,
            null,
            null,
            null,
            null,
            null,
            composer,
            0,
            252
        )
        return Unit
    }
}
