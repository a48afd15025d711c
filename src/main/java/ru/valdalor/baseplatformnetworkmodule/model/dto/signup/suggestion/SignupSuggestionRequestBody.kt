package ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Sent as "issueId"; its adapter throws if the value is absent or null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class SignupSuggestionRequestBody(
    @param:JsonNameAnnotation(name = "issueId")
    val authIssueId: String,
)
