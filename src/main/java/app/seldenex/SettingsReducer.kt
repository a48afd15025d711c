/*
 * Holds the member-level screen state in a MutableStateFlow that starts at
 * SeldeNexDetailState.EMPTY. handle is the only method here that changes it, and each effect type
 * rewrites only its own fields through copy, leaving the rest as they were.
 */
package app.seldenex

import kotlinx.coroutines.flow.asStateFlow
import app.bonus.SeldeNexUiState
import evbedor.SeldeNexDetailState
import evbedor.SeldeNexEffect
import ui.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Folds each SeldeNexEffect into one SeldeNexDetailState, exposed read-only as state.
 */
class SettingsReducer : EventSink<SeldeNexDetailState, SeldeNexEffect> {
    val mutableState: MutableStateFlow<SeldeNexDetailState> =
        MutableStateFlow(SeldeNexDetailState.EMPTY)

    val state: StateFlow<SeldeNexDetailState> = mutableState.asStateFlow()

    /**
     * Loading and error stay consistent. ShowLoading sets loading and clears the error,
     * ShowSeldeNexLevels and ShowError both clear loading, and only ShowError leaves a non-null
     * error.
     */
    override fun handle(event: SeldeNexEffect) {
        when (event) {
            is SeldeNexEffect.ShowSeldeNexLevels -> {
                // update reruns the lambda if another writer changed the value in the meantime, so
                // each copy starts from the latest state.
                mutableState.update { state ->
                    state.copy(
                        seldeNexUiState = SeldeNexUiState(
                            levelList = event.levelList,
                            loyaltyInfoDomain = event.userInfoDomain
                        ),
                        isLoading = false,
                        error = null
                    )
                }
            }
            is SeldeNexEffect.ToggleBarcode -> {
                // The barcode and level-list toggles change only their own flag, so they never
                // reset loading, error or loaded data.
                mutableState.update { state ->
                    state.copy(
                        isSeldeNexBarcodeOpen = event.isVisible
                    )
                }
            }
            is SeldeNexEffect.ToggleSeldeNexLevels -> {
                mutableState.update { state ->
                    state.copy(
                        isSeldeNexLevelListOpen = event.isVisible
                    )
                }
            }
            is SeldeNexEffect.ShowLoading -> {
                mutableState.update { state ->
                    state.copy(
                        isLoading = true,
                        error = null
                    )
                }
            }
            is SeldeNexEffect.ShowError -> {
                mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = event.error
                    )
                }
            }

        }
    }
}
