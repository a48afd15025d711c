/*
 * Composable body of the pickup sheet. When composer.p approves the bits of changed, it reads the
 * current SheetContentState from valueHolder and renders ZalmeRoContent.ZalmeRoSheet with the
 * stored state, image cache, sheet state and callbacks. Otherwise it calls skipToGroupEnd, so the
 * output from the earlier composition is kept.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import pickuplist.SheetContentState
import zalmero.ZalmeRoState
import sheet.PickupSheetState

/**
 * Содержимое нижней плашки карты пунктов самовывоза: передаёт текущее состояние плашки
 * и колбэки в [ZalmeRoContent.ZalmeRoSheet].
 */
class BottomSheetContent(
    @JvmField val contentState: ZalmeRoState,
    @JvmField val imageCache: Map<*, *>,
    @JvmField val sheetState: PickupSheetState,
    @JvmField val onOpen: (Any?) -> Unit,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onDismiss: (Any?) -> Unit,
    @JvmField val onRetry: () -> Unit,
    valueHolder: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The MutableState passed in is kept only as a read-only State. It is read at each invocation,
     * not at construction.
     */
    @JvmField
    val valueHolder: State<*> = valueHolder

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            // The value is read inside the composing branch, so the sheet gets the latest value. A
            // value that is not a SheetContentState throws ClassCastException.
            val result = valueHolder.value as SheetContentState
            ZalmeRoContent.ZalmeRoSheet(contentState, imageCache, sheetState, result, onOpen, onSelect, onDismiss, onRetry, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
