/*
 * Bundles several no-argument callbacks into one class that picks its behaviour from kind and
 * casts target and arg to the types that branch expects. Kinds 0 to 7 each have a branch, and any
 * other value falls through to the order-item branch. Kind 6 returns a list built from a scan of
 * the composer's slot table. Every other branch returns Unit after running its side effect.
 */
package app.preorder

import androidx.compose.runtime.R0_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.city.CityEvent
import suggestion.OrderItem
import app.otp.CardState
import paging.PagingCallback
import app.product.PreorderProductState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

class PreorderActionRunnable(
    val target: Any?,
    val kind: Int,
    val arg: Any?,
) : () -> Any? {
    /**
     * If target or arg has the wrong type for the chosen kind, the branch fails at its cast before
     * it calls anything.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val coroutineScope = target as CoroutineScope
                val sheetState = arg as CardState<PreorderState>
                // Launching returns at once, so the caller gets Unit before the sheet starts to
                // animate in the given scope.
                coroutineScope.launch(block = PreorderToggleCoroutine(sheetState))
                return Unit
            }
            1 -> {
                val onClick = target as () -> Unit
                val pagingCallback = arg as PagingCallback
                // onClick runs first, then the paging callback's initial-loading hook, which is
                // skipped when it is null.
                onClick()
                val onInitialLoading = pagingCallback.onInitialLoading
                onInitialLoading?.invoke()
                return Unit
            }
            2 -> {
                (target as (CityEvent) -> Unit)(arg as CityEvent)
                return Unit
            }
            3 -> {
                (target as (ReviewUiModel) -> Unit)(arg as ReviewUiModel)
                return Unit
            }
            4 -> {
                val currentIndex = target as MutableIntState
                val items = arg as Array<*>
                // advance to the next item, wrapping around at the end
                currentIndex.e((currentIndex.p() + 1) % items.size)
                return Unit
            }
            5 -> {
                val onDismiss = target as () -> Unit
                (arg as MutableState<Boolean>).setValue(false)
                onDismiss()
                return Unit
            }
            6 -> {
                val composer = (target as k0.e_2).a
                val slotTable = composer.c
                // The result stays an empty list unless composer.B is set and the scan finds a
                // matching group or slot.
                var frames: Any? = emptyList<Any?>()
                if (composer.B) {
                    var location: k0.i_2? = null
                    val reader = slotTable.k()
                    try {
                        // find the first group whose node or data slot holds the value
                        var group = 0
                        search@ while (group < slotTable.b) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                if (node === arg || (node as? R0_2)?.a === arg) {
                                    location = k0.i_2(group, null)
                                    break
                                }
                            }
                            val groups = reader.b
                            val dataStart = a1_2.c(groups, group)
                            val next = group + 1
                            // The slot count is the next group's entry at offset 4 of its five-int
                            // record minus this group's start; for the last group, reader.e
                            // replaces that entry.
                            val dataSize = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                            var index = 0
                            while (index < dataSize) {
                                val slot = reader.h(group, index)
                                if (slot === arg || (slot as? R0_2)?.a === arg) {
                                    location = k0.i_2(group, index)
                                    break@search
                                }
                                index++
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed in finally, so it is released even when the scan
                        // throws or breaks out early.
                        reader.c()
                    }
                    if (location != null) {
                        val group = location.a
                        val dataIndex = location.b
                        if (composer.B) {
                            val locationReader = slotTable.k()
                            try {
                                frames = k0.a_2.c(locationReader, group, dataIndex)
                            } finally {
                                locationReader.c()
                            }
                        }
                        // The composer's own list comes first, followed by the frames found for
                        // the matched location.
                        frames = composer.l0() + (frames as Collection<Any?>)
                    }
                }
                return frames
            }
            7 -> {
                (target as (PreorderProductState2) -> Unit)(arg as PreorderProductState2)
                return Unit
            }
            else -> {
                // A null item makes this branch do nothing; onItemClick is only called with a
                // non-null item.
                val orderItem = target as OrderItem?
                val onItemClick = arg as (OrderItem) -> Unit
                if (orderItem != null) {
                    onItemClick(orderItem)
                }
                return Unit
            }
        }
    }
}
