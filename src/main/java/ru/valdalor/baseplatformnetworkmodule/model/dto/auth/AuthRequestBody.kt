/*
 * Request body with two required strings; its adapter rejects a missing or null value for either
 * of them.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class AuthRequestBody(
    @JsonNameAnnotation(name = "authIssueId")
    val authIssueId: String,

    @JsonNameAnnotation(name = "customerId")
    val customerId: String
)
