/*
 * Lists the one-off events the about screen posts for its fragment to handle.
 */
package ru.galtano.mobile.ui.featureScreens.aboutApp

sealed class AboutAppEvent {
    class ShowError() : AboutAppEvent()
    data class ShowCopySuccessSnackbar(val message: String = "Скопировали техническую информацию") :
        AboutAppEvent()

    object ShareRequest : AboutAppEvent()
}
