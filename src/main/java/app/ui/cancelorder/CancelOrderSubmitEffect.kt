/*
 * Only an AnotherReason selection leads to a scroll to anotherReasonIndex; any other selected
 * reason does nothing.
 */
package app.ui.cancelorder

import app.cancel.CancelOrderState
import app.cancel.CancelReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

// Brings the free-text reason into view once it is selected.
suspend fun CancelOrderSubmitEffect(
    state: CancelOrderState,
    scope: CoroutineScope,
    scrollState: LazyListState,
    anotherReasonIndex: Int
) {
    if (state.selectedReason is CancelReason.AnotherReason) {
        // The scroll runs in a new coroutine of the given scope, so this function returns without
        // waiting for it.
        scope.launch {
            ScrollToItemOnceEffect(scrollState, anotherReasonIndex)
        }
    }
}
