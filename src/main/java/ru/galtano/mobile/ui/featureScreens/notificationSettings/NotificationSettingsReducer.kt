/*
 * Holds the screen state in a MutableStateFlow and applies each effect as a transform inside
 * update. update retries the transform until it wins, so concurrent reduce calls from permission
 * callbacks and repository results cannot overwrite each other.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings

import app.ui.settings.NotificationSettingsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import notification.model.NotificationSetting

class NotificationSettingsReducer {

    val state = MutableStateFlow(NotificationSettingsState.DEFAULT)

    fun reduce(effect: NotificationSettingsEffect) {
        state.update { prevState ->
            when (effect) {
                is NotificationSettingsEffect.StartLoading -> prevState.copy(
                    showSystemNotificationSettingDescriptionBottomSheet = true,
                )

                is NotificationSettingsEffect.StopLoading -> prevState.copy(
                    showSystemNotificationSettingDescriptionBottomSheet = false,
                )

                is NotificationSettingsEffect.SetLoadableState -> {
                    // Built from the constructor rather than copied, so every field not passed
                    // falls back to its default instead of keeping its previous value.
                    NotificationSettingsState(loadNotificationSettingsResult = effect.loadableResult)
                }

                is NotificationSettingsEffect.TurnNotificationChannel -> {
                    // Only the matching channel changes. For example, [PUSH on, EMAIL off] with
                    // TurnNotificationChannel(EMAIL, true) becomes [PUSH on, EMAIL on]. A null
                    // list stays null, so toggles before loading change nothing.
                    val newConfigs = prevState.notificationSettingConfigList
                        ?.map { config ->
                            if (config.channel == effect.channel) NotificationSetting.withSubscribed(
                                config,
                                effect.isSubscribed
                            ) else config
                        }
                    prevState.copy(
                        notificationSettingConfigList = newConfigs,
                    )
                }
            }
        }
    }

}
