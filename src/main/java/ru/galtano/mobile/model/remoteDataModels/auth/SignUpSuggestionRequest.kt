/*
 * Request body with one required authIssueId string; Moshi generates its JSON adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class SignUpSuggestionRequest(
    @JsonNameAnnotation(name = "authIssueId")
    val authIssueId: String
)
