/*
 * Waits delayMillis, then routes the current ElkState to the view model. ComposeOwner data gets an
 * extra 50 ms wait, then raises an error or hide event when the state is in error, and an ELK
 * event once it is ready and some child has loaded. Other data gets only the ELK event, and only
 * when the state is ready.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SyncSuspendLambda(
    val delayMillis: Long,
    val state: ElkState,
    val viewModel: ElkUiViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            delay(delayMillis)
            delay(if (state.elkData is ComposeOwner) 50L else 0L)
            // Ready means no error, filled data and not loading. Because error states are never
            // ready, the error or hide call and the ELK call never both run in one invocation.
            val processEvent: Boolean = !state.isError && state.elkData.isFill() && !state.isLoading
            val elkData = state.elkData
            if (elkData is ComposeOwner) {
                val property = state.property
                val isError = state.isError
                // Whether an error becomes an error event or a hide event depends only on
                // property.hasElkError.
                if (isError && property.hasElkError) {
                    viewModel.handleErrorEvent(elkData)
                } else if (isError && !property.hasElkError) {
                    viewModel.handleHideEvent(elkData)
                }
                if (processEvent && state.isAnyChildWasLoaded) {
                    viewModel.handleElkEvent(state.elkData)
                }
            } else if (processEvent) {
                viewModel.handleElkEvent(elkData)
            }
        }.getOrThrow()
    }
}
