/*
 * Describes one notification as eight optional JSON fields, each defaulting to null, so any subset
 * of keys decodes. The key "read" maps to isRead, and "order" holds a nested NotificationOrderDto.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

@JsonClass(generateAdapter = true)
data class NotificationDto(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "contentId")
    val contentId: Int? = null,

    @Json(name = "datetime")
    val datetime: DateTime? = null,

    @Json(name = "header")
    val header: String? = null,

    @Json(name = "body")
    val body: String? = null,

    @Json(name = "notificationType")
    val notificationType: String? = null,

    @Json(name = "read")
    val isRead: Boolean? = null,

    @Json(name = "order")
    val order: NotificationOrderDto? = null
)
