/*
 * Represents a notification badge as disabled or enabled with a count, and converts it into the
 * matching badge UI state.
 */
package ru.galtano.mobile.ui.composables.primitive

sealed class NotificationBadgeState {

    data object Disabled : NotificationBadgeState()

    data class Enabled(val notificationsCount: Int) : NotificationBadgeState()

    /**
     * Only the Enabled result receives onClick; Disabled maps to a fixed state and drops the
     * handler.
     */
    fun toUiState(onClick: () -> Unit): BadgeUiState {
        return when (this) {
            Disabled -> BadgeUiState.Disabled
            is Enabled -> BadgeUiState.Enabled(notificationsCount, onClick)
        }
    }
}
