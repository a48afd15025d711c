package ru.valdalor.baseplatformnetworkmodule.model.dto.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Whether marking notifications as read succeeded. */
@JsonClass(generateAdapter = true)
data class NotificationStatus(
    @Json(name = "value")
    val value: Boolean? = null,
)
