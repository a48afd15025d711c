package ru.galtano.mobile.model.remoteDataModels.auth

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * The field is non-null, so its adapter rejects a missing or null authIssueId.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class SignUpSuggestionRequest(
    @JsonNameAnnotation(name = "authIssueId")
    val authIssueId: String
)
