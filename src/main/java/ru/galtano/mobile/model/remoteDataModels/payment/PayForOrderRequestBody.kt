/*
 * Card payment request body whose five properties are all required and non-null, with no defaults.
 * The card token is held under the property name cryptogram, so every field must be supplied
 * explicitly.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class PayForOrderRequestBody(
    @JsonNameAnnotation(name = "cardHolder") val cardHolder: String,
    @JsonNameAnnotation(name = "cryptogram") val cryptogram: String,
    @JsonNameAnnotation(name = "remember") val remember: Boolean,
    @JsonNameAnnotation(name = "strategy") val strategy: String,
    @JsonNameAnnotation(name = "type") val type: String,
)
