package ru.valdalor.baseplatformnetworkmodule.model.dto.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

/** Notifications sent together (one group of the notification list). */
@DtoType(type = "notificationGroup")
@JsonClass(generateAdapter = true)
data class NotificationGroupDto(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "sendDate")
    val sendDate: DateTime? = null,
    @Json(name = "notifications")
    val notifications: List<NotificationDto>? = null,
)
