package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import jsonbinding.GenerateAdapterAnnotation
import jsonbinding.JsonNameAnnotation

/**
 * Every field defaults to null, so any of them may be absent.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class TimeIntervalDto(
    @JsonNameAnnotation(name = "day") val day: Int? = null,
    @JsonNameAnnotation(name = "interval") val interval: String? = null,
    @JsonNameAnnotation(name = "isDefault") val isDefault: Boolean? = null,
)
