/*
 * Request body that carries a card token under the JSON key cryptogram. Only token must be
 * supplied; cardHolder, remember, strategy and type fall back to the private constants below, or
 * to true, when omitted.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class PayForOrderByTokenRequestBody (
    @JsonNameAnnotation(name = "cardHolder") val cardHolder: String = CARDHOLDER_NAME,
    @JsonNameAnnotation(name = "cryptogram") val token: String,
    @JsonNameAnnotation(name = "remember") val remember: Boolean = true,
    @JsonNameAnnotation(name = "strategy") val strategy: String = STRATEGY,
    @JsonNameAnnotation(name = "type") val type: String = TYPE,

        )

private const val CARDHOLDER_NAME = "IVAN IVANOV"
private const val STRATEGY = "token"
private const val TYPE = "card"
