/*
 * Holds one transition entry of an auth issue: an optional id plus the nonce, codeChallenge and
 * state strings. All of them are nullable and default to null, so any may be absent from the JSON.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "auth_issue_transition")
class AuthIssueAttributesDto(

    val id: String? = null,

    @JsonNameAnnotation(name = "nonce")
    val nonce: String? = null,

    @JsonNameAnnotation(name = "codeChallenge")
    val codeChallenge: String? = null,

    @JsonNameAnnotation(name = "state")
    val state: String? = null,

    )
