/*
 * Holds the about screen's state and exposes the providers that the fragment reads in onCreate.
 * The fragment writes to state, and the UI observes uiState, a read-only view of the same flow.
 */
package ru.galtano.mobile.ui.featureScreens.aboutApp

import ui.actions.AboutAppState
import androidx.lifecycle.SavedStateHandle
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.BaseViewModel

@HiltViewModel
class AboutAppViewModel @Inject constructor(
    val appInfoProvider: RequiredHeadersProvider,
    val userInteractor: UserSessionRepository,
    savedState: SavedStateHandle,
) : BaseViewModel<AboutAppEvent>(savedState) {

    /**
     * Starts as AboutAppState.EMPTY until the fragment's onCreate fills it in.
     */
    val state = MutableStateFlow(AboutAppState.EMPTY)
    val uiState: StateFlow<AboutAppState> = state.asStateFlow()
}
