/*
 * Holds the single optional isActiveBonusProfile flag from the auth response's user object.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class AuthUser(
    @JsonNameAnnotation(name = "isActiveBonusProfile")
    val isActiveBonusProfile: Boolean?
)
