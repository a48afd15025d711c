/*
 * Closed set of changes that NotificationSettingsReducer applies to the screen state, each handled
 * by one branch of its when expression.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings

import app.core2.ResultState
import notification.model.NotificationSetting

sealed class NotificationSettingsEffect {
    /**
     * Despite the name, the reducer only switches the description bottom sheet on for this effect.
     */
    object StartLoading : NotificationSettingsEffect()
    object StopLoading : NotificationSettingsEffect()
    data class TurnNotificationChannel(val channel: NotificationSetting.Channel, val isSubscribed: Boolean) : NotificationSettingsEffect()
    data class SetLoadableState(val loadableResult: ResultState<List<NotificationSetting>>) : NotificationSettingsEffect()
}
