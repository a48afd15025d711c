package im

import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.sizing.DefaultPresets
import app.ui.sizing.StateCache
import W.Card
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.internal.rememberComposableLambda
import picture.PictureResizable

/**
 * Bit 0 of defaults set means modifier was not supplied, and Modifier is used in its place.
 */
fun PromoBanner(
    modifier: Modifier?,
    id: String,
    product: PictureResizable?,
    onBannerClick: (String) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-330136884)
    val defaultModifier = defaults and 1
    var dirty: Int
    var bannerModifier = modifier
    if (defaultModifier != 0) {
        // Setting both modifier bits means a defaulted modifier is never compared.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(id)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(product)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // onBannerClick is compared with changedInstance; 2048 marks it changed.
        dirty = dirty or (if (restartComposer.changedInstance(onBannerClick)) 2048 else 1024)
    }
    if (((dirty and 0x493) != 1170 || !restartComposer.skipping)) {
        bannerModifier = if (defaultModifier != 0) Modifier else bannerModifier
        // fails when no presets are provided
        restartComposer.consume(StateCache.localPresets) as DefaultPresets
        val shape = RoundedCornerShape(4)
        // The click lambda is rebuilt only when onBannerClick (2048 in bits 10-12) or id (32 in
        // bits 4-6) changed, or when nothing was remembered yet. Otherwise Card gets the same
        // lambda instance.
        val invalid =
            (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var onClick = restartComposer.rememberedValue()
        if (invalid != 0 || onClick == Composer.Empty) {
            onClick = { onBannerClick(id) }
            restartComposer.updateRememberedValue(onClick)
        }
        // A shift by 3 moves the modifier flags from bits 1-3 to bits 4-6, Card's second argument.
        // For example, 4 becomes 32.
        Card(
            onClick as Function0<*>,
            bannerModifier,
            false,
            shape,
            null,
            null,
            null,
            rememberComposableLambda(-73269961, PromoBannerContent(product, 0), restartComposer),
            restartComposer,
            ((dirty shl 3) and 0x70) or 0x6000000,
            244,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // PromoBannerRecomposer gets the raw changed and defaults, not dirty, so the next run
        // repeats the default handling and comparisons.
        scope.updateScope(PromoBannerRecomposer(bannerModifier, id, product, onBannerClick, changed, defaults))
    }
}
