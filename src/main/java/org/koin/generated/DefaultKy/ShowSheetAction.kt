package org.koin.generated.DefaultKy

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class ShowSheetAction(
    val store: ElkUiViewModel,
    val listener: NativeDialogParams) : Function0<Unit> {
    /**
     * Each call dispatches a new DataShow carrying listener to store.
     */
    override operator fun invoke() {
        store.dispatchIntent(DataShow(listener))
    }
}
