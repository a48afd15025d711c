/*
 * Holds a response with one optional success flag, which defaults to null when the JSON lacks it.
 */
package ru.galtano.mobile.model.remoteDataModels.notifications

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class PutRemoteNotificationSettingResponse(
    @JsonNameAnnotation(name = "success")
    val success: Boolean? = null
)
