/*
 * Notification read payload: ids serialized under the JSON key "notifications_ids"; the list must
 * be non-null but may be empty.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class NotificationReadRequestData(
    @JsonNameAnnotation(name = "notifications_ids")
    val ids: List<String>,
)
