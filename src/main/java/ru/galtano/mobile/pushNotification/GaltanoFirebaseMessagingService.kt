/*
 * Receives Firebase push messages and token updates and hands both to the Galvenor push library. A
 * message is processed only while the injected settings repository reports pushes as enabled.
 * Galvenor then handles it with MainActivity as the default target, and a handled message that
 * carries a unique key is reported back as received. A new token is sent to Galvenor and also
 * saved in the repository's preferences.
 */
package ru.galtano.mobile.pushNotification

import androidx.core.app.NotificationCompat
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.push.GaltanoPushServiceBase
import notification.settings.NotificationSettingsRepository
import pushservices.GalvenorPushServices
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.mainActivity.MainActivity

class GaltanoFirebaseMessagingService : GaltanoPushServiceBase() {
    private val supervisorJob by lazy { SupervisorJob() }
    private val ioDispatcher by lazy { Dispatchers.IO }
    private val coroutineScope by lazy { CoroutineScope(supervisorJob + ioDispatcher) }

    /**
     * Must be injected before any callback runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationSettingRepository: NotificationSettingsRepository
    private val defaultActivity = MainActivity::class.java
    /**
     * Passed to Galvenor together with the default activity; its single entry also points at
     * MainActivity.
     */
    private val activityByHost =
        mapOf(
            "https://store.example/" to
                MainActivity::class.java
        )

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // When pushes are disabled, the message is dropped silently: nothing is shown and no
        // receipt is reported.
        val enabled = notificationSettingRepository.isPushEnabled()
        if (enabled) {
            val title = getString(R.string.notification_default_title)
            // The builder is created but not used further
            NotificationCompat.Builder(applicationContext, title)
            // The one default title string fills all three text arguments, and a true result marks
            // the message as handled.
            if (GalvenorPushServices.handleRemoteMessage(
                    title,
                    title,
                    title,
                    defaultActivity,
                    activityByHost,
                    remoteMessage,
                    applicationContext
                )
            ) {
                // Only messages that Galvenor handled and that carry a "uniqueKey" are reported as
                // received.
                remoteMessage.data["uniqueKey"]?.let {
                    GalvenorPushServices.onPushReceived(applicationContext, it)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        GalvenorPushServices.updatePushToken(
            applicationContext,
            token,
            GalvenorFirebase,
        )
        // apply() writes asynchronously, so the stored token may lag briefly behind the one sent
        // to Galvenor.
        notificationSettingRepository.preferences.edit().putString("key_push_token", token).apply()
    }
}
