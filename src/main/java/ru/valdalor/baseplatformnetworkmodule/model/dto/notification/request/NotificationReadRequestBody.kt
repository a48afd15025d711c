/*
 * Request body wrapping the notification read payload under one required, non-null JSON key
 * "data"; Moshi generates its adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class NotificationReadRequestBody(
    @JsonNameAnnotation(name = "data")
    val data: NotificationReadRequestData,
)
