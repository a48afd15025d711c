/*
 * Wraps an optional UserInfoDto under the JSON key data, which defaults to null, and asks Moshi to
 * generate an adapter for it.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class UserInfoDtoJsonApiWannabe(
    @JsonNameAnnotation(name = "data") val data: UserInfoDto? = null
)
