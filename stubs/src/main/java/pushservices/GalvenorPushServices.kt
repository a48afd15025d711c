// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorPushServices: the SDK part is not in this program.
package pushservices

import android.app.Activity
import android.content.Context
import app.galvenor.NotificationState
import app.notifications.NotificationScheduler
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.RemoteMessage
import pushes.RemoteMessage2

/**
 * Push side of the Galvenor SDK: shows Galvenor pushes through NotificationScheduler/NotificationWorker and
 * reports receipts and tokens. The reports are recorded by the Galvenor stand-in, not sent.
 */
object GalvenorPushServices {

    /** Schedules the notification for a Galvenor push (one that carries "uniqueKey"); false for any other message. */
    fun handleRemoteMessage(
        channelId: String,
        channelName: String,
        channelDescription: String,
        defaultActivity: Class<out Activity>,
        activities: Map<String, Class<out Activity>>?,
        message: RemoteMessage,
        context: Context,
    ): Boolean {
        val data = message.data
        val uniqueKey = data["uniqueKey"] ?: return false
        val remoteMessage = RemoteMessage2(
            uniqueKey = uniqueKey,
            title = data["title"].orEmpty(),
            description = data["message"].orEmpty(),
            pushLink = data["pushUrl"],
            imageUrl = data["imageUrl"],
            payload = data["payload"],
        )
        NotificationScheduler(
            uniqueKey.hashCode(),
            context.applicationInfo.icon,
            remoteMessage,
            NotificationState(System.currentTimeMillis()),
            context,
            defaultActivity,
            channelId,
            channelName,
            channelDescription,
            activities,
        ).invoke()
        return true
    }

    fun onPushReceived(context: Context, uniqKey: String) {
        Galvenor.record("PushDelivered", uniqKey)
    }

    fun updatePushToken(context: Context, token: String, pushService: GalvenorFirebase) {
        Galvenor.record("PushToken", pushService.name() to token)
    }
}
