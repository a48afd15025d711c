/*
 * Each call either skips when nothing changed, or derives pixel sizes from the scope, remembers a
 * derived item count and passes both, with the list, context and description, into
 * ContentContainer through a ZoomableLazyColumnContent.
 */
package org.koin.generated.DefaultKy

import C.B0_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlin.math.sqrt

/**
 * Content of a BoxWithConstraints: takes the available width in pixels, derives a height of
 * width * sqrt(2) and lays out the zoomable column content with small spacing on every side.
 */
class BoxWithConstraintsContent(
    val arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    val changedFlags: Int,
    val items: androidx.compose.runtime.MutableState<List<*>>,
    val contentDescription: String,
    val context: Context
) : (C.t_2, Composer, Int) -> Unit {
    companion object {
        /**
         * Truncates any Number held by the state to Int, so a Float 2.7 gives 2.
         */
        @JvmStatic
        fun intValueOf(state: State<Number>): Int = state.value.toInt()
    }

    override fun invoke(scope: C.t_2, composer: Composer, changed: Int) {
        // If the low bits of changed are unset, the composer is asked whether scope changed, and 4
        // or 2 is added.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skips only when the dirty pattern matches and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val density = composer.consume(androidx.compose.ui.platform.y0_2.h_3) as j1.c_2
            val widthPx = density.p1(scope.d()).toInt()
            // Width 1000 gives 1000 * 1.41421 = 1414.21, truncated to 1414.
            val heightPx = (widthPx.toFloat() * sqrt(2.0f)).toInt()
            val itemsChanged = composer.changed(items.getValue())
            var itemCount = composer.rememberedValue()
            // The derived state is rebuilt when a different list is stored in items or nothing is
            // remembered yet; otherwise the remembered one is reused.
            if (itemsChanged || itemCount == Composer.Empty) {
                itemCount = derivedStateOf { items.getValue().size }
                composer.updateRememberedValue(itemCount)
            }
            val smallSpacing = Dimens.smallSpacing
            ContentContainer(
                null,
                B0_2(smallSpacing, smallSpacing, smallSpacing, smallSpacing),
                arrangement,
                ZoomableLazyColumnContent(
                    widthPx,
                    heightPx,
                    context,
                    items,
                    itemCount as State<Int>,
                    contentDescription
                ),
                composer,
                ((changedFlags shr 3) and 0x380) or 0x30,
                1
            )
        }
    }
}
