/*
 * Describes one signup suggestion record with DtoType user. Moshi generates its adapter, and every
 * property is nullable, so a missing key or a JSON null decodes to null instead of failing.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "user")
data class SignupSuggestionDto(
    @param:JsonNameAnnotation(name = "id")
    val id: String?,
    @param:JsonNameAnnotation(name = "email")
    val email: String?,
    @param:JsonNameAnnotation(name = "firstName")
    val firstName: String?,
    @param:JsonNameAnnotation(name = "lastName")
    val lastName: String?,
    @param:JsonNameAnnotation(name = "isAvailableStatus")
    val isAvailableStatus: Boolean?,
)
