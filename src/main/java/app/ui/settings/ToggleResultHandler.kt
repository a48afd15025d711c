/*
 * Handles the result of a notification channel toggle request. Loading and success are ignored. A
 * failure shows an error snackbar, sends an effect that sets the channel to the opposite of
 * `enabled`, and tracks that restored value. `enabled` must therefore hold the value that was
 * requested, not the value from before the toggle.
 */
package app.ui.settings

import app.core2.ResultState
import errormessages.toMessage
import notifications.NotificationSettingConfig
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEffect
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel
import ru.galtano.mobile.ui.featureScreens.notificationSettings.UiEvent
import app.errors.ParsedError
import app.navigation4.SubscriptionType

class ToggleResultHandler(
    val viewModel: NotificationSettingsViewModel,
    val setting: NotificationSettingConfig.Setting,
    val enabled: Boolean,
) : Function1<ResultState<*>, Unit> {
    override fun invoke(result: ResultState<*>) {
        when (result) {
            is ResultState.Loading -> {}
            is ResultState.Failure -> {
                // The cast expects every failure to carry a ParsedError; any other exception type
                // throws ClassCastException here, before the snackbar is posted.
                val error = result.exception as ParsedError
                viewModel.postSingleEvents(UiEvent.ShowErrorSnackbar(error.toMessage()))
                // The request failed, so the channel goes back to its previous state
                val restoredEnabled = !enabled
                // For example, if enabling failed (`enabled` = true), the channel is turned back
                // to false and the tracker records false for NOTIFICATIONS.
                viewModel.reducer.send(NotificationSettingsEffect.TurnNotificationChannel(restoredEnabled, setting))
                viewModel.tracker.trackNotificationToggle(SubscriptionType.NOTIFICATIONS, restoredEnabled)
            }
            is ResultState.Success -> {}
        }
    }
}
