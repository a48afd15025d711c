/*
 * Holds the current loading state as a flow and changes it from LoadingAction events: StartLoading
 * stores the requested type, and StopLoading sets it back to null, which is also the starting
 * value.
 */
package app.compose.lambdas

import app.basket.events.LoadingAction
import app.basket.events.LoadingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LoadingStateHolder {

    public final val state: MutableStateFlow<LoadingUiState> =
        MutableStateFlow(LoadingUiState(type = null))

    fun onEvent(event: LoadingAction) {
        when (event) {
            is LoadingAction.StartLoading -> {
                // update applies the change atomically, so concurrent events cannot overwrite each
                // other's writes.
                state.update { it.copy(type = event.type) }
            }

            is LoadingAction.StopLoading -> {
                state.update { it.copy(type = null) }
            }
        }
    }
}
