package ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ru.galtano.mobile.ui.base.UiState

/**
 * Shows the content slot that matches the current UI state: a slot is used only when its state
 * matches and the slot is set (Loading uses loadingContent, Empty uses emptyContent, Error uses
 * errorContent with the error); otherwise content renders.
 */
@Composable
fun StateContentSwitcher(
    stateProvider: StateProvider,
    paddingValues: PaddingValues,
    emptyContent: (@Composable (PaddingValues) -> Unit)?,
    loadingContent: (@Composable (PaddingValues) -> Unit)?,
    errorContent: (@Composable (PaddingValues, Throwable?) -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
) {
    val state = stateProvider.getState()
    when {
        state is UiState.Loading && loadingContent != null -> loadingContent(paddingValues)
        state is UiState.Empty && emptyContent != null -> emptyContent(paddingValues)
        state is UiState.Error && errorContent != null -> errorContent(paddingValues, state.error)
        else -> content(paddingValues)
    }
}
