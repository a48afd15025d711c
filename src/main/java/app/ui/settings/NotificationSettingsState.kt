/*
 * Holds the notification settings screen data and maps it to a generic UI state. The load result
 * decides whether the screen shows loading, content or an error. The settings list is taken from a
 * Success result unless a list is passed in explicitly.
 */
package app.ui.settings

import app.core2.ResultState
import notification.model.NotificationSetting
import ru.galtano.mobile.ui.base.UiState
import app.errors.GenericError
import ui.StateProvider

data class NotificationSettingsState(
    val loadNotificationSettingsResult: ResultState<List<NotificationSetting>> = ResultState.Loading(),
    val notificationSettingConfigList: List<NotificationSetting>? =
        (loadNotificationSettingsResult as? ResultState.Success<List<NotificationSetting>>)?.data,
    val showSystemNotificationSettingDescriptionBottomSheet: Boolean = false,
) : StateProvider {

    /**
     * Content needs both a Success result and a non-null list, so a Success whose list was set to
     * null falls through to the unknown error.
     */
    override fun getState(): UiState {
        val result = loadNotificationSettingsResult
        return if (result is ResultState.Loading) {
            UiState.Loading()
        } else if (result is ResultState.Success && notificationSettingConfigList != null) {
            UiState.Content()
        } else {
            UiState.Error(GenericError.UNKNOWN)
        }
    }

    companion object {
        val DEFAULT: NotificationSettingsState = NotificationSettingsState()
    }
}
