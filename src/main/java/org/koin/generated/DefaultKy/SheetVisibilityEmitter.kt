/*
 * When run, emits the fixed visible value into sheetState.isVisible and suspends for as long as
 * that emit does.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class SheetVisibilityEmitter(
    private val sheetState: SheetStateHolder,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.isVisible.emit(visible)
    }
}
