package ru.galtano.mobile.model.remoteDataModels.payment

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Unlike the token body, every field here is required and has no default, so callers must pass all
 * five.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class PayForOrderRequestBody(
    @JsonNameAnnotation(name = "cardHolder") val cardHolder: String,
    @JsonNameAnnotation(name = "cryptogram") val cryptogram: String,
    @JsonNameAnnotation(name = "remember") val remember: Boolean,
    @JsonNameAnnotation(name = "strategy") val strategy: String,
    @JsonNameAnnotation(name = "type") val type: String,
)
