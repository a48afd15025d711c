package ru.galtano.mobile.model.remoteDataModels.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import notification.model.NotificationSetting
import jsonapi.model.DtoType as JsonApiType

@JsonApiType(type = "subscription")
@JsonClass(generateAdapter = true)
data class RemoteNotificationSettingDTO(
    @Json(name = "id")
    val id: String?,
    val jsonApiType: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "isSubscribed")
    val isSubscribed: Boolean
) {
    fun toDomain(): NotificationSetting {
        // The id must match a Channel constant name exactly, case included; a null or unknown id
        // maps to Channel.none.
        val kind = NotificationSetting.Channel.values().firstOrNull { it.name == id } ?: NotificationSetting.Channel.none
        return NotificationSetting(kind, kind.value, isSubscribed)

    }
}
