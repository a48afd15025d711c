package ru.valdalor.baseplatformnetworkmodule.model.dto.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType

/** The number of unread notifications. */
@DtoType(type = "unreadNotificationCount")
@JsonClass(generateAdapter = true)
data class UnreadNotificationCountDto(
    @Json(name = "count")
    val value: Int? = null,
)
