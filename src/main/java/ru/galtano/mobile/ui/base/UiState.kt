package ru.galtano.mobile.ui.base

import app.errors.ParsedError

/**
 * Screen states. Only Error carries data: the ParsedError to show.
 */
sealed class UiState {
    data object Loading : UiState()

    data object Content : UiState()

    class Error(
        val error: ParsedError,
    ) : UiState()

    data object Empty : UiState()
}
