package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * The "loyaltyData" and "personalData" keys fill galvenorData and platformData; absent keys leave
 * null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
public data class UserInfoDto(
    @JsonNameAnnotation(name = "id") public val id: Int? = null,
    @JsonNameAnnotation(name = "loyaltyData") public val galvenorData: GalvenorUserInfoDto? = null,
    @JsonNameAnnotation(name = "personalData") public val platformData: PlatformUserInfoDto? = null,
)
