/*
 * Packs four unrelated two-argument bodies into one class, chosen by result. Result 0 shows a
 * reset-filters chip while orders load under a filter other than ALL. Result 1 shows the SeldeNex
 * detail screen, result 2 a support link, and any other value runs one per-frame scroll step. The
 * callbacks and onAction fields are cast inside each branch, so their runtime types must match the
 * chosen branch. No branch reads p2, and in the scroll branch p1 is a Float, not a Composer.
 */
package app.cysatec

import app.ui.lambdas.ComposeUtils
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.seldenex.SeldeNexDetailContent
import evbedor.SeldeNexCallbacks
import evbedor.SeldeNexDetailState
import app.certificate3.CertificateOrderListState
import paging2.PagingState
import suggestion.OrderFilter
import app.support.SupportScreens
import app.ui.sizing.LocalAppStrings
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.ui.composables.primitive.Buttons

class StateComposableLambda : Function2<Any?, Any?, Unit> {
    private val result: Int
    private val callbacks: Any?
    private val onAction: Any?

    constructor(tag: Int, result: Int, callbacks: Any?, onAction: Any?) {
        // The tag argument is ignored; both constructors only store result, callbacks and
        // onAction.
        this.result = result
        this.callbacks = callbacks
        this.onAction = onAction
    }

    constructor(callbacks: Any?, result: Int, onAction: Any?) {
        this.result = result
        this.callbacks = callbacks
        this.onAction = onAction
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (result) {
            0 -> {
                val state = callbacks as CertificateOrderListState
                val onClick = onAction as () -> Unit
                val composer = p1 as Composer
                // The chip appears only during Loading and only when the filter is not ALL;
                // otherwise this branch emits nothing.
                if (state.ordersPaging is PagingState.Loading) {
                    if (state.selectedFilterType() != OrderFilter.ALL) {
                        val padding = 20.dp
                        val modifier = Modifier.fillMaxWidth().padding(start = padding, top = 12.dp, end = padding, bottom = padding)
                        Buttons.ChipButton(0, 12, composer, modifier, composer.consume(LocalAppStrings).resetFilters, onClick, false, false)
                    }
                }
            }

            1 -> {
                SeldeNexDetailContent.SeldeNexDetail(callbacks as SeldeNexDetailState, onAction as SeldeNexCallbacks, p1 as Composer, ComposeUtils.updateChangedFlags(1))
            }

            2 -> {
                SupportScreens.SupportLink(callbacks as Modifier, onAction as () -> Unit, p1 as Composer, ComposeUtils.updateChangedFlags(1))
            }

            else -> {
                // Scrolls by the distance animated since the previous frame
                val previous = callbacks as Ref.FloatRef
                // Worked example: with element at 0, a value of 10 scrolls by 10, and a next value
                // of 25 scrolls by 15. If scrollBy consumes only 12 of those 15, element becomes
                // 22, so the next frame's delta also carries the unconsumed 3.
                val scope = onAction as ScrollScope
                val value = p1 as Float
                val consumedSoFar = previous.element
                previous.element = scope.scrollBy(value - consumedSoFar) + consumedSoFar
            }
        }
    }
}
