/*
 * Each invocation dispatches a ShowSheetIntent carrying the held NativeDialogParams to the
 * SheetStore.
 */
package org.koin.generated.DefaultKy

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ShowSheetAction(
    val store: SheetStore,
    val listener: NativeDialogParams) : Function0<Unit> {
    override operator fun invoke() {
        store.dispatchIntent(ShowSheetIntent(listener))
    }
}
