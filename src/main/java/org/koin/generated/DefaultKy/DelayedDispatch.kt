/*
 * Waits 300 ms and then, only when enabled is true, sends a ShowErrorEvent for the given owner to
 * the view model.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay

internal suspend fun delayedDispatch(
    enabled: Boolean,
    elkUiViewModel: ElkUiViewModel,
    composeOwner: ComposeOwner
) {
    delay(300)
    if (enabled) {
        elkUiViewModel.dispatchIntent(ShowErrorEvent(composeOwner))
    }
}
