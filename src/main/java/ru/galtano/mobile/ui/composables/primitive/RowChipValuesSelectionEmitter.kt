package ru.galtano.mobile.ui.composables.primitive

import E.K_2
import G.d
import kotlinx.coroutines.CoroutineScope

class RowChipValuesSelectionEmitter(
    private val label: K_2,
    private val values: Array<Enum<*>>,
    val selected: Enum<*>
) {
    suspend fun emit(scope: CoroutineScope) {
        // indexOf gives -1 when selected is not in values.
        val index = values.indexOf(selected)

        label.d(index)
    }
}
