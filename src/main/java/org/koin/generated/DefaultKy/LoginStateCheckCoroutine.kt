/*
 * Waits 300 ms, then enters a suspension whose block runs once right away: it dispatches a
 * DataShow intent with the current loginStateRef value only when checks are enabled, the state is
 * not loading and some child has loaded.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LoginStateCheckCoroutine(val checkEnabled: Boolean, val loginStateHolder: ElkUiViewModel, val loginStateFlow: State<ElkState>, val loginStateRef: MutableState<ComposeOwner>) {
    suspend operator fun invoke() {
        delay(300L);
        // The continuation is never resumed, so this suspends until the coroutine is cancelled
        suspendCancellableCoroutine<Unit> {
            if (checkEnabled && !loginStateFlow.value.isLoading && loginStateFlow.value.isAnyChildWasLoaded) {
                loginStateHolder.dispatchIntent(DataShow(loginStateRef.value));
            }
        }
    }
}
