// Stand-in for the Galvenor push and in-app messaging SDK's NotificationWorker: the SDK part is not in this program.
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.galvenor.NotificationState
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pushes.RemoteMessage2

/** Tag of the work NotificationScheduler enqueues. */
const val NOTIFICATION_SCHEDULER = "GalvenorNotificationScheduler"

/** Tag and unique name of the work OneTimeEventWorkTask enqueues. */
const val ONE_TIME_EVENT = "GalvenorOneTimeEvent"

/**
 * Shows the notification for a Galvenor push from the input NotificationScheduler gives it. Tapping it opens the
 * activity mapped to the push link's prefix (else the default one) with the push key and URL as extras, which
 * Galvenor.onPushClicked and Galvenor.getUrlFromPushIntent read.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val message = inputData.getString("remote_message")
            ?.let { gson.fromJson(it, RemoteMessage2::class.java) }
            ?: return Result.failure()
        val state = inputData.getString("state")?.let { gson.fromJson(it, NotificationState::class.java) }
        val activities: Map<String, String> = inputData.getString("activities")
            ?.let { gson.fromJson(it, object : TypeToken<Map<String, String>>() {}.type) }
            ?: emptyMap()
        val link = message.pushLink
        val activityName = activities.entries.firstOrNull { link != null && link.startsWith(it.key) }?.value
            ?: inputData.getString("activity_default")
            ?: return Result.failure()
        val notificationId = inputData.getInt("notification_id", message.uniqueKey.hashCode())
        val channelId = inputData.getString("channel_id") ?: return Result.failure()

        val intent = Intent(applicationContext, Class.forName(activityName)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(Galvenor.EXTRA_PUSH_UNIQUE_KEY, message.uniqueKey)
            putExtra(Galvenor.EXTRA_PUSH_URL, link)
        }
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val manager = NotificationManagerCompat.from(applicationContext)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(inputData.getString("channel_name") ?: channelId)
                .setDescription(inputData.getString("channel_description"))
                .build()
        )
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(inputData.getInt("small_icon_res", applicationContext.applicationInfo.icon))
            .setContentTitle(message.title)
            .setContentText(message.description)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .apply { if (state != null) setWhen(state.receivedAt) }
            .build()
        if (manager.areNotificationsEnabled()) {
            manager.notify(notificationId, notification)
        }
        return Result.success()
    }

    companion object {
        val gson = Gson()
    }
}
