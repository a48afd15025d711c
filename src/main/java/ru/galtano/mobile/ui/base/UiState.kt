/*
 * Sealed set of screen states, where only Error carries a ParsedError.
 */
package ru.galtano.mobile.ui.base

import app.errors.ParsedError

sealed class UiState {
    class Loading : UiState()

    class Content : UiState()

    class Error(
        val error: ParsedError,
    ) : UiState()

    class Empty : UiState()
}
