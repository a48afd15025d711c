/*
 * Models the JSON body that sets one notification channel's subscription: an outer object holding
 * a single subscription with a channel string and a subscribed flag. The create factory builds it
 * from a NotificationSetting.Channel.
 */
package ru.galtano.mobile.model.remoteDataModels.notifications

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import notification.model.NotificationSetting

@GenerateAdapterAnnotation(generateAdapter = true)
data class PutRemoteNotificationSettingRequestBody(
    @JsonNameAnnotation(name = "subscription")
    val subscription: Subscription
) {
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class Subscription(
        @JsonNameAnnotation(name = "channel")
        val channel: String,
        @JsonNameAnnotation(name = "isSubscribed")
        val isSubscribed: Boolean
    )

    companion object {
        /**
         * The flag comes first here but second in Subscription, and channelName.name becomes the
         * channel string sent as JSON.
         */
        fun create(isPushEnabled: Boolean, channelName: NotificationSetting.Channel) =
            PutRemoteNotificationSettingRequestBody(
                Subscription(
                    channelName.name,
                    isPushEnabled
                )
            )
    }
}
