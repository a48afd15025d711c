/*
 * Holds one required value, which is written under the JSON key issueId rather than under the
 * property name authIssueId.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class SignupSuggestionRequestBody(
    @param:JsonNameAnnotation(name = "issueId")
    val authIssueId: String,
)
