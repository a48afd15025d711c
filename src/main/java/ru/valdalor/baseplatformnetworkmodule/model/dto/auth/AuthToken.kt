/*
 * Token part of the auth response: access and refresh token strings, a token type and an integer
 * expiresIn. Every field is optional, so an absent or null key leaves it null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class AuthToken(
    @JsonNameAnnotation(name = "accessToken")
    val accessToken: String?,

    @JsonNameAnnotation(name = "expiresIn")
    val expiresIn: Int?,

    @JsonNameAnnotation(name = "refreshToken")
    val refreshToken: String?,

    @JsonNameAnnotation(name = "tokenType")
    val tokenType: String?
)
