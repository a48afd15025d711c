/*
 * Badge state as drawn: Disabled shows nothing, and Enabled carries the count, the click handler
 * and the derived counter text, so 42 gives "42".
 */
package ru.galtano.mobile.ui.composables.primitive

sealed class BadgeUiState {

    data object Disabled : BadgeUiState()

    data class Enabled(val notificationsCount: Int, val onClick: () -> Unit) : BadgeUiState() {
        // No counter below 1, capped at "99+"
        val text = if (notificationsCount < 1) null
        else if (notificationsCount > 99) "99+"
        else notificationsCount.toString()
    }
}
