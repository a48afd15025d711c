/*
 * Holds two nullable strings with no defaults; email uses the JSON key "accessToken" and firstName
 * uses "refreshToken".
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.logout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LogoutDto(
  /** accessToken */
  @Json(name = "accessToken") val email: String?,
  /** refreshToken */
  @Json(name = "refreshToken") val firstName: String?,
)
