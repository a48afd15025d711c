package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import jsonbinding.GenerateAdapterAnnotation
import jsonbinding.JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * Every field is nullable, so a response missing id, token or user still deserializes.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "auth")
data class AuthDto(
    @JsonNameAnnotation(name = "id")
    val id: String?,

    @JsonNameAnnotation(name = "token")
    val token: AuthToken?,

    @JsonNameAnnotation(name = "user")
    val user: AuthUser?
)
