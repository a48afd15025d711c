/*
 * Holds user details as read from JSON, with every field nullable and defaulting to null, so any
 * subset of the listed keys, including an empty object, decodes into an instance.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

/**
 * Decoding birthday relies on whatever adapter the Moshi instance supplies for DateTime.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class GalvenorUserInfoDto(
    @JsonNameAnnotation(name = "birthday") val birthday: DateTime? = null,
    @JsonNameAnnotation(name = "email") val email: String? = null,
    @JsonNameAnnotation(name = "firstName") val firstName: String? = null,
    @JsonNameAnnotation(name = "lastName") val lastName: String? = null,
    @JsonNameAnnotation(name = "middleName") val middleName: String? = null,
    @JsonNameAnnotation(name = "phone") val phone: String? = null,
    @JsonNameAnnotation(name = "isAvailableStatus") val isAvailableStatus: Boolean? = null,
    @JsonNameAnnotation(name = "isExistsStatus") val isExistsStatus: Boolean? = null,
    @JsonNameAnnotation(name = "hasMismatch") val hasMismatch: Boolean? = null,
)
