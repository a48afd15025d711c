/*
 * Dispatches on a selector to unrelated two-argument helpers. These are an offset for a layout
 * direction, two savers that turn pager state or a tagged range into lists, a lazy list item
 * showing a paging loader, a step in a fold over a coroutine context, and an indicator composable.
 * Each branch casts its arguments to the types it expects.
 */
package app.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.otp.OtpUtilsKt
import collections.ListFactory
import composables.ComposableLambdaHolder
import coroutines.MarkerElement
import loader.PagingLoaderLambda
import pager.PageState
import paging2.PagingState
import app.range2.Ranges
import saving.SaveScope
import text.RangeItem
import text.Savers
import kotlin.coroutines.CoroutineContext

class MathLambda(
        @JvmField val selector: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?) : Any? = when (selector) {
        // Offset from a bias of -1, mirrored for directions other than left-to-right
        0 -> {
            val size = p1 as Int
            // For size 100, left-to-right gives (1 - 1) * 50 = 0, while any other direction uses
            // -1 * -1 = 1 and gives (1 + 1) * 50 = 100.
            Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
        }
        1 -> {
            p1 as SaveScope
            val state = p2 as PageState
            // Saved as current page, offset fraction, page count; the fraction is clamped to -0.5
            // through 0.5, so 0.7 is stored as 0.5.
            ListFactory.create(
                    arrayOf<Any?>(
                            state.currentPage(),
                            Ranges.coerceIn(state.pageOffsetFraction(), -0.5f, 0.5f),
                            state.pageCount(),
                    )
            )
        }
        2 -> {
            val scope = p1 as SaveScope
            val range = p2 as RangeItem
            // Saves the tag, then the item converted by the item saver within the same scope.
            ListFactory.wrap(
                    arrayOf<Any?>(
                            range.tag,
                            Savers.save(range.item, Savers.itemSaver, scope),
                    )
            )
        }
        3 -> {
            val scope = p1 as LazyListScope
            p2 as PagingState.Loading
            val modifier = Modifier
                    .padding(
                            horizontal = 20.dp
                    )
            val loader = PagingLoaderLambda(modifier, 1)
            // Adds one item with a fixed content type so the lazy list can reuse it among items of
            // the same type; the loader is padded 20 dp on both sides.
            scope.item(
                    contentType = "pagingLoader",
                    content = ComposableLambdaHolder(1070209112, loader, true),
            )
            Unit
        }
        // Keeps the first matching element found while folding the context
        4 -> {
            var found = p1 as MarkerElement?
            val element = p2 as CoroutineContext.Element
            // Once an element is found, later elements are ignored; the result stays null if no
            // element matches.
            if (found == null) {
                found = element as? MarkerElement
            }
            found
        }
        else -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // Shows the indicator with fixed arguments, or skips the group when the flag check
            // fails.
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                OtpUtilsKt.Indicator(null, 0.0f, 0.0f, 0.0f, 0L, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }
    }
}
