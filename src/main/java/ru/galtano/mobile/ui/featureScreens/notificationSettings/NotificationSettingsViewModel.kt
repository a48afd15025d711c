/*
 * Sends channel subscription changes to the repository, and only after the server accepts them
 * records analytics and updates the reducer. The reducer, repository and tracker stay public
 * because the fragment uses them directly to load settings, toggle the bottom sheet and report
 * permission grants.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings

import analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import notification.model.NotificationSetting
import notification.settings.NotificationSettingsRepository
import ui.BaseViewModel

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    val reducer: NotificationSettingsReducer,
    val notificationSettingRepository: NotificationSettingsRepository,
    val tracker: AnalyticsTracker,
) : BaseViewModel<UiEvent>(savedState) {

    fun setNotificationSubscribed(isSubscribed: Boolean, channel: NotificationSetting.Channel) {
        // doOnSuccess runs before the subscriber's success callback, so the analytics goal is sent
        // before the switch state flips. A failed request leaves the switch unchanged.
        subscribeSingle(
            single = notificationSettingRepository.updateNotificationSetting(
                isEnabled = isSubscribed,
                notificationType = channel
            ).doOnSuccess {
                // PUSH, mobilepush and PUSH_MARKETING all report the same push goal. For example,
                // enabling PUSH_MARKETING sends SetPushSettingIsChecked(true).
                when (channel) {
                    NotificationSetting.Channel.PUSH,
                    NotificationSetting.Channel.mobilepush -> {
                        tracker.reachGoal(AnalyticsEvent.SetPushSettingIsChecked(isSubscribed))
                    }

                    NotificationSetting.Channel.OFFERS -> {
                        tracker.reachGoal(AnalyticsEvent.SetOfferSettingIsChecked(isSubscribed))
                    }

                    // These channels update their switch state without sending any analytics goal.
                    NotificationSetting.Channel.DELIVERY,
                    NotificationSetting.Channel.MARKETING,
                    NotificationSetting.Channel.EMAIL,
                    NotificationSetting.Channel.none -> Unit
                    NotificationSetting.Channel.PUSH_MARKETING -> {
                        tracker.reachGoal(AnalyticsEvent.SetPushSettingIsChecked(isSubscribed))
                    }
                }
            },
            onSuccessAction = {
                reducer.reduce(NotificationSettingsEffect.TurnNotificationChannel(channel, isSubscribed))
            },
        )
    }

}
