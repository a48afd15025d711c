/*
 * Waits 300 ms, then dispatches a ComposeOwnerIntent carrying the current owner only if checks are
 * enabled and the state shows nothing loading but some child loaded.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.n0_2
import androidx.compose.runtime.s1_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginStateCheckCoroutine(val checkEnabled: Boolean, val loginStateHolder: ElkUiViewModel, val loginStateFlow: s1_2<ElkState>, val loginStateRef: n0_2<ComposeOwner>) {
    suspend operator fun invoke() {
        delay(300L);
        // The continuation is never resumed, so this suspends until the coroutine is cancelled
        suspendCancellableCoroutine<Unit> {
            // The state is checked once, after the delay, inside the suspend block; later changes
            // to loginStateFlow do not trigger another dispatch.
            if (checkEnabled && !loginStateFlow.value.isLoading && loginStateFlow.value.isAnyChildWasLoaded) {
                loginStateHolder.dispatchIntent(ComposeOwnerIntent(loginStateRef.value));
            }
        }
    }
}
