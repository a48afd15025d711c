/*
 * Request body holding one required refresh token, serialized under the key refreshToken.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRefreshRequestBody(
    @Json(name = "refreshToken") val refreshToken: String
)
