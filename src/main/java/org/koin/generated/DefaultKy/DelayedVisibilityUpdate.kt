/*
 * Waits 300 ms, then, only when visible is true, sends ShowErrorEvent or HideScreen to the view
 * model, chosen by the hasElkError flag in uiState.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DelayedVisibilityUpdate(
    private val visible: Boolean,
    private val viewModel: ElkUiViewModel,
    private val callback: ComposeOwner,
    private val uiState: MutableState<PartnerProperty>
) {
    suspend fun run() {
        // uiState is read only after this delay, so a change made during the wait decides the
        // branch.
        delay(300)
        // Dispatches the matching intent, then stays suspended until cancelled.
        suspendCancellableCoroutine<Unit> {
            // When visible is false neither branch matches, so nothing is sent but the coroutine
            // still suspends.
            when {
                visible && uiState.value.hasElkError -> {
                    viewModel.dispatchIntent(
                        ShowErrorEvent(
                            callback
                        )
                    )
                }
                visible && !uiState.value.hasElkError -> {
                    viewModel.dispatchIntent(
                        HideScreen(
                            callback
                        )
                    )
                }
            }
        }
    }
}
