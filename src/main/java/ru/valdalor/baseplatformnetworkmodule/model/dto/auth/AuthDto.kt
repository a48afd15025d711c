/*
 * Auth response model: an optional id plus nested AuthToken and AuthUser objects, each read from
 * the JSON key of the same name and allowed to be null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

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
