/*
 * Holds the signup fields sent as a JSON object, each key named the same as its property. Only
 * isPolicyAgreed has a default, true, which SignupRequestBodyJsonAdapter also applies when that
 * key is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.signup

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class SignupRequestBody(
        @JsonNameAnnotation(name = "customerId") val customerId: String,
        @JsonNameAnnotation(name = "email") val email: String,
        @JsonNameAnnotation(name = "firstName") val firstName: String,
        @JsonNameAnnotation(name = "lastName") val lastName: String,
        @JsonNameAnnotation(name = "isPolicyAgreed") val isPolicyAgreed: Boolean = true,
        @JsonNameAnnotation(name = "isSubscribed") val isSubscribed: Boolean,
        @JsonNameAnnotation(name = "issueId") val issueId: String
)
