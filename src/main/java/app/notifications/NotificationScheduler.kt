/*
 * Packs a notification's id, icon, serialized message and state, channel settings and activity
 * class names into WorkManager input data, then enqueues a NotificationWorker run that waits for a
 * network connection. Invoking the object does the scheduling, and the constructor only stores the
 * values it will read.
 */
package app.notifications

import app.galvenor.NotificationState
import app.safety.SafeRunner
import pushes.RemoteMessage2
import androidx.work.WorkManager

import android.app.Activity
import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

import java.util.concurrent.TimeUnit

/**
 * Activities arrive as Class objects but travel by canonical name, since the work input holds only
 * simple values and strings.
 */
internal class NotificationScheduler(
    val notificationId: Int,
    val smallIconRes: Int,
    val remoteMessage: RemoteMessage2,
    val state: NotificationState,
    val context: Context,
    val defaultActivity: Class<out Activity>,
    channelId: String,
    channelName: String,
    channelDescription: String,
    val activities: Map<String, Class<out Activity>>?
) : () -> Any? {

    val channelId: String
    val channelName: String
    val channelDescription: String

    init {
        this.channelId = channelId
        this.channelName = channelName
        this.channelDescription = channelDescription
    }

    override fun invoke(): Any? {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val gson = NotificationWorker.gson
        val msg: String? = SafeRunner.runOrDefault(null) { gson.toJson(remoteMessage) }
        val activityMap = activities
        // Each entry maps its key to a canonical class name in the map's own order, and the whole
        // map becomes one JSON string; a null map leaves "activities" null.
        val activityNames: String? = if (activityMap != null) {
            val names = linkedMapOf<String, String>()
            for ((k, v) in activityMap) {
                names[k] = v.canonicalName
            }
            SafeRunner.runOrDefault(null) { gson.toJson(names) }
        } else {
            null
        }
        val activityClass = defaultActivity.canonicalName
        val stateJson: String? = SafeRunner.runOrDefault(null) { gson.toJson(state) }
        val inputData = Data(
            mutableMapOf<String, Any?>().apply {
                put("notification_id", notificationId)
                put("remote_message", msg)
                put("channel_id", channelId)
                put("channel_name", channelName)
                put("small_icon_res", smallIconRes)
                put("channel_description", channelDescription)
                put("activities", activityNames)
                put("activity_default", activityClass)
                put("state", stateJson)
            }
        )
        // Serializing the data here makes a payload over WorkManager's size limit fail before any
        // request is built.
        Data.toByteArrayInternal(inputData)
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(0L, TimeUnit.MILLISECONDS)
            .addTag(NOTIFICATION_SCHEDULER)
            .setConstraints(constraints)
            .setInputData(inputData)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30_000, TimeUnit.MILLISECONDS)
            .build()
        // The unique name is the tag, a dash and the id, so scheduling the same id again replaces
        // its pending run while other ids stay independent.
        return WorkManager.getInstance(context)
            .beginUniqueWork(
                "${NOTIFICATION_SCHEDULER}-${notificationId}",
                ExistingWorkPolicy.REPLACE,
                listOf(request)
            )
            .enqueue()
    }
}
