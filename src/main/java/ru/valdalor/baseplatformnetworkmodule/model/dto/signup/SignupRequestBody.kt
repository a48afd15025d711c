package ru.valdalor.baseplatformnetworkmodule.model.dto.signup

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * isPolicyAgreed defaults to true, and the generated adapter applies the same true when the key is
 * missing from the JSON.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class SignupRequestBody(
        @JsonNameAnnotation("customerId") val customerId: String,
        @JsonNameAnnotation("email") val email: String,
        @JsonNameAnnotation("firstName") val firstName: String,
        @JsonNameAnnotation("lastName") val lastName: String,
        @JsonNameAnnotation("isPolicyAgreed") val isPolicyAgreed: Boolean = true,
        @JsonNameAnnotation("isSubscribed") val isSubscribed: Boolean,
        @JsonNameAnnotation("issueId") val issueId: String
)
