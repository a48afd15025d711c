/*
 * Hides a sheet by setting the visibility state to HIDE first, then reporting dismissal with false
 * when a handler exists, and finally running onHide.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class HideSheetAction(
    val onDismiss: Function1<Boolean, Unit>?,
    val onHide: Function0<Unit>,
    val visibleState: MutableState<SheetVisibility>) : Function0<Unit> {
    override operator fun invoke() {
        visibleState.value = SheetVisibility.HIDE
        onDismiss?.invoke(false)
        return onHide.invoke()
    }
}
