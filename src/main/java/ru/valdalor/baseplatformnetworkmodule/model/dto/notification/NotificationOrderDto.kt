package ru.valdalor.baseplatformnetworkmodule.model.dto.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The order a notification is about. */
@JsonClass(generateAdapter = true)
data class NotificationOrderDto(
    @Json(name = "id")
    val id: String? = null,
)
