/*
 * Describes an auth issue as read from JSON: phone, status, remaining seconds, timestamps kept as
 * plain strings, the nonce, codeChallenge and state values, and an optional list of
 * AuthIssueAttributesDto transitions. Every property is nullable, so the generated Moshi adapter
 * gives null for keys that are absent. Only transitions has a default.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "auth_issue")
data class AuthIssueDto(
    @JsonNameAnnotation(name = "id")
    val id: String?,

    @JsonNameAnnotation(name = "phone")
    val phone: String?,

    @JsonNameAnnotation(name = "status")
    val status: String?,

    @JsonNameAnnotation(name = "leftSeconds")
    val leftSeconds: Int?,

    @JsonNameAnnotation(name = "createdAt")
    val createdAt: String?,


    @JsonNameAnnotation(name = "updatedAt")
    val updatedAt: String?,

    @JsonNameAnnotation(name = "nonce")
    val nonce: String?,

    @JsonNameAnnotation(name = "codeChallenge")
    val codeChallenge: String?,

    @JsonNameAnnotation(name = "state")
    val state: String?,

    val transitions: List<AuthIssueAttributesDto>? = null
)
