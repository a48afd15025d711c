/*
 * One-shot messages that the fragment's handleEvent shows as error snackbars.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings

sealed class UiEvent {
    data class ShowErrorSnackbar(val message: String) : UiEvent()
}
