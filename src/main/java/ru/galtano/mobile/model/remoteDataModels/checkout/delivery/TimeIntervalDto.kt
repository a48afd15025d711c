/*
 * Describes one delivery time interval entry with a day number, an interval string and a default
 * flag; every field may be null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class TimeIntervalDto(
    @JsonNameAnnotation(name = "day") val day: Int? = null,
    @JsonNameAnnotation(name = "interval") val interval: String? = null,
    @JsonNameAnnotation(name = "isDefault") val isDefault: Boolean? = null,
)
