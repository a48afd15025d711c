/*
 * Carries the fields sent to issue an auth session: phone, strategy, an optional nested
 * CysingToken and visitorId. The cysingToken property is written under the JSON key cysing.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Request body for issuing an auth session.
 *
 * [strategy] - login strategy, "sms" by default.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class AuthIssueRequestBody(
    @JsonNameAnnotation(name = "phone")
    val phone: String,

    @JsonNameAnnotation(name = "strategy")
    val strategy: String = "sms",

    @JsonNameAnnotation(name = "cysing")
    val cysingToken: CysingToken?,

    @JsonNameAnnotation(name = "visitorId")
    val visitorId: String
) {
    /**
     * Serialized as an object with a single token key, nested under the cysing key of the request.
     * When cysingToken is null, no token object is built.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class CysingToken(
        @JsonNameAnnotation(name = "token")
        val token: String
    )
}
