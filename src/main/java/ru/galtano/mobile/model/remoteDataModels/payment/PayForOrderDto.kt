package ru.galtano.mobile.model.remoteDataModels.payment

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Both fields may be absent or null, so a response carrying neither still parses.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class PayForOrderDto(
    @JsonNameAnnotation(name = "success") val success: Boolean? = null,
    @JsonNameAnnotation(name = "acvForm") val acvForm: String? = null,
    )
