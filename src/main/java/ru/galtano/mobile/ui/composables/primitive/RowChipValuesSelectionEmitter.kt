/*
 * Holds a selected enum value. On emit, it animates the given lazy list so that the item at that
 * value's position in values scrolls into view.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RowChipValuesSelectionEmitter(
    private val label: LazyListState,
    private val values: Array<Enum<*>>,
    val selected: Enum<*>
) {
    suspend fun emit(scope: CoroutineScope) {
        // The position comes from the order of values, so the list's items must be laid out in
        // that same order.
        val index = values.indexOf(selected)

        label.animateScrollToItem(index)
    }
}
