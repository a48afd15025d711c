/*
 * Badge visibility and count without a click handler; toUiState attaches the handler to build the
 * matching BadgeUiState.
 */
package ru.galtano.mobile.ui.composables.primitive

sealed class BadgeState2 {

    data object Disabled : BadgeState2()

    data class Enabled(val notificationsCount: Int) : BadgeState2()

    fun toUiState(onClick: () -> Unit): BadgeUiState {
        return when (this) {
            Disabled -> BadgeUiState.Disabled
            is Enabled -> BadgeUiState.Enabled(notificationsCount, onClick)
        }
    }
}
