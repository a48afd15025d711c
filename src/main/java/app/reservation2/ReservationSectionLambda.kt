/*
 * Turns one three-argument function object into one of two behaviours, chosen by `kind`. With kind
 * 0 it wraps a Modifier so that a click runs a ReservationSheetExpandCallback built from the
 * captured coroutine scope and sheet state. Any other kind renders the captured item's video list
 * for the captured page state. The two captures are untyped, so each construction must pair its
 * kind with captures of the types that branch casts to.
 */
package app.reservation2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.ReservationSheetExpandCallback
import itemdetails.ItemDetails
import kotlinx.coroutines.CoroutineScope
import app.productpage2.ProductPageState
import app.pageselection.blocks.VideoListBlock

/**
 * The opt-in covers the experimental SheetState API used by the kind 0 branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReservationSectionLambda(
    private val firstCapture: Any?,
    private val kind: Int,
    private val secondCapture: Any?,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Returns the clickable Modifier for kind 0 and Unit for every other kind.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    return when (this.kind) {
    // Makes the modifier clickable; a click expands the sheet
    0 -> {
        // A capture or argument of the wrong type throws ClassCastException here, before anything
        // is composed.
        val scope: CoroutineScope = firstCapture as CoroutineScope
        val sheetState: SheetState = secondCapture as SheetState
        val it: Modifier = p1 as Modifier
        val selector: Composer = p2 as Composer
        D0.a_2.j(p3 as Int, it, "\$this\$conditional", selector, -1046250333)
        // The non-short-circuit `or` makes both calls run on every pass, even when the first
        // already reports a change.
        val changed = selector.z(scope) or selector.L(sheetState)
        var callback = selector.x()
        // A new callback is built only when a capture changed or the slot holds Composer.Empty.
        // Otherwise the value from `x()` is passed on, so clickable keeps the same lambda across
        // passes.
        if (changed || callback === Composer.Empty) {
            callback = ReservationSheetExpandCallback(
                scope,
                6,
                sheetState
            )
            selector.q(callback)
        }
        @Suppress("UNCHECKED_CAST")
        val result = compose.clickable(
            15,
            it,
            null,
            callback as () -> Unit
        )
        selector.G()
        result
    }

    else -> {
        val pageState: ProductPageState = firstCapture as ProductPageState
        // The item must be ItemDetails.Videos, or the cast below throws.
        val item: ItemDetails = secondCapture as ItemDetails
        val itemScope: LazyItemScope = p1 as LazyItemScope
        val it: Composer = p2 as Composer
        val selector: Int = p3 as Int
        // Worked example: selector 16 passes 0 and false, while selector 17 passes 1 and true.
        // When `p` returns false, `E()` runs and nothing is rendered.
        if (it.p(
                selector and 1,
                selector and 17 != 16
            )
        ) {
            VideoListBlock.renderVideoList(
                pageState,
                item as ItemDetails.Videos,
                it,
                0
            )
        } else {
            it.E()
        }
        Unit
    }
    }
    }
}
