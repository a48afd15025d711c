package im

import C.CardScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.layout.ContentScale
import app.ui.sizing.AppColors
import app.ui.sizing.DefaultCache
import W.DividerComposable
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import picture.PictureResizable
import product.ui.ProductImage

/**
 * What content holds depends on type: a PictureResizable? for 0, and a Modifier for any other
 * value. A mismatch throws ClassCastException at the cast.
 */
class PromoBannerContent(
    val content: Any?,
    val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (type) {
            0 -> {
                val picture = content as PictureResizable?
                p1 as CardScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs unless bit 4 is set with bit 0 clear, the only case where (changed
                // and 0x11) equals 16.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // aspectRatio 1.27 sets height from width: 254 dp wide gives 200 dp tall. Crop
                    // fills that box and cuts off the overflow.
                    ProductImage(
                        Modifier.aspectRatio(1.27f),
                        picture,
                        null,
                        null,
                        ContentScale.Crop,
                        null,
                        null,
                        PromoBannerSingletons.placeholder as Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
                        false,
                        null,
                        composer,
                        12607494,
                        876,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val modifier = content as Modifier
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // Adds 28 dp above and below the divider. The color comes from the current
                    // AppColors, and the cast throws if the provided value is not AppColors.
                    val paddedModifier = modifier.padding(vertical = 28.dp)
                    DividerComposable(
                        0f,
                        6,
                        2,
                        (composer.consume(DefaultCache.localAppColors) as AppColors).dividerColor,
                        composer,
                        paddedModifier,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
