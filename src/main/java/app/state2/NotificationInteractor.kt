/*
 * Exposes the unread notification count and the notification settings as RxJava Singles, and
 * stores both in a shared state holder as a side effect of loading the count.
 */
package app.state2

import app.notifications3.NotificationRepository
import io.reactivex.Single
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import notification.model.NotificationSetting
import notification.settings.NotificationSettingsRepository

class NotificationInteractor(
    val countSource: NotificationRepository,
    private val notificationSettingRepository: NotificationSettingsRepository,
    val unreadNotificationManager: StateHolder,
) {

    /**
     * Runs the suspend count call as a Single, pairs it with the settings, stores both in
     * unreadNotificationManager and emits only the count; settings failures become an empty list,
     * so only a count failure makes this Single fail.
     */
    fun getUnreadNotificationCount() = rxSingle(EmptyCoroutineContext) {
        countSource.getUnreadCount()
    }
        .zipWith(
            // The settings already come as domain NotificationSetting values.
            loadNotificationSettings()
        ) { notificationWidgetCount, notificationSettings ->
            notificationWidgetCount to notificationSettings
        }
        .doOnSuccess { (count, settings) ->
            unreadNotificationManager.update(count, settings)
        }
        .doOnError { it.printStackTrace() }
        .map { (count, _) -> count }

    /**
     * Any error from the settings repository is replaced with an empty list, so this Single does
     * not fail on a settings error.
     */
    fun loadNotificationSettings() =
        notificationSettingRepository
            .fetchNotificationSettings()
            .onErrorResumeNext { _: Throwable -> Single.just(emptyList()) }

    fun setMobilePushEnabled(isEnabled: Boolean): Single<Boolean> = notificationSettingRepository.updateNotificationSetting(
        isEnabled,
        NotificationSetting.Channel.mobilepush,
    )
}
