/*
 * Reads and writes the user's push-notification setting, combining the server value for signed-in
 * users, a local preference for others, and the system notification permission.
 * fetchNotificationSettings and updateNotificationSetting both branch on
 * UserSessionRepository.isAuthorized, and fetch uses isPushEnabled as its shared check.
 */
package notification.settings

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import app.rx.consumers.BaseApiRepository
import app.errors.GenericError
import notification.model.NotificationSetting
import io.reactivex.Single
import retrofit2.HttpException
import ru.galtano.mobile.model.network.apiservices.NotificationSettingApiService
import ru.galtano.mobile.model.remoteDataModels.notifications.PutRemoteNotificationSettingRequestBody

class NotificationSettingsRepository(
    private val appInfoProvider: RequiredHeadersProvider,
    private val apiService: NotificationSettingApiService,
    private val userInteractor: UserSessionRepository
) : BaseApiRepository(appInfoProvider) {

    /**
     * Public so other code can read the same preference file; the local push key defaults to true,
     * so a missing entry means enabled.
     */
    val preferences: SharedPreferences =
        appInfoProvider.context.getSharedPreferences(PREFS_NOTIFICATION_SETTINGS_STORAGE, MODE_PRIVATE)

    private val notificationManager by lazy {
        NotificationManagerCompat.from(appInfoProvider.context)
    }

    fun fetchNotificationSettings(): Single<List<NotificationSetting>> =
        if (userInteractor.isAuthorized()) {
            // Only the mobilepush channel survives the filter, so other channels from the server
            // never reach callers.
            apiRequestHelper(apiService.getNotificationSettings().map { response ->
                // Server push settings also need the system permission; without any, the default PUSH entry.
                (response.data ?: emptyList()).map { it.toDomain() }
                    .map { if (it.channel == NotificationSetting.Channel.mobilepush) it.copy(enabled = it.enabled && isPushEnabled()) else it }
                    .filter { it.channel == NotificationSetting.Channel.mobilepush }
                    .ifEmpty { listOf(NotificationSetting.PUSH) }
            }.onErrorResumeNext { t ->
                if (t is HttpException && t.code() == 404) {
                    // A 404 is treated as no stored settings and yields the PUSH entry with the
                    // locally computed state; other errors go through handleParsedException.
                    Single.just(listOf(NotificationSetting.withEnabled(NotificationSetting.PUSH, isPushEnabled())))
                } else {
                    Single.error(t.handleParsedException())
                }
            })
        } else {
            // Signed-out users get a single PUSH entry whose state is the system permission
            // combined with the local preference.
            Single.just(listOf(NotificationSetting.withEnabled(NotificationSetting.PUSH, isPushEnabled())))
        }

    // Authorized users always follow the system setting; others may also turn pushes off locally.
    fun isPushEnabled(): Boolean =
        notificationManager.areNotificationsEnabled() && (userInteractor.isAuthorized() || preferences.getBoolean(PREF_COMMON_MOBILE_PUSH_NOTIFICATION_KEY, true))

    fun updateNotificationSetting(isEnabled: Boolean, notificationType: NotificationSetting.Channel): Single<Boolean> {
        if (userInteractor.isAuthorized()) {
            if (notificationType == NotificationSetting.Channel.mobilepush) {
                // The local switch is reset to on, so after sign-out pushes again follow only the
                // system permission until turned off locally.
                preferences.edit().putBoolean(PREF_COMMON_MOBILE_PUSH_NOTIFICATION_KEY, true).apply()
            }
            // A null success flag from the server is read as true.
            return apiRequestHelper(
                apiService.sendNotificationSettings(PutRemoteNotificationSettingRequestBody.create(isEnabled, notificationType))
            ).map { it.success ?: true }.onErrorResumeNext { t -> Single.error(t.handleParsedException()) }
        } else if (notificationType == NotificationSetting.Channel.mobilepush) {
            preferences.edit().putBoolean(PREF_COMMON_MOBILE_PUSH_NOTIFICATION_KEY, isEnabled).apply()
            return Single.just(true)
        }
        // Signed-out users can change only the mobilepush channel; any other channel fails with
        // GenericError.UNKNOWN.
        return Single.error(GenericError.UNKNOWN)
    }

    private companion object {
        const val PREFS_NOTIFICATION_SETTINGS_STORAGE = "notification_settings_prefs_storage"
        const val PREF_COMMON_MOBILE_PUSH_NOTIFICATION_KEY = "common_mobile_push_notification_key"
    }
}
