/*
 * Request body whose Json names differ from its properties: token holds smsCode, and code,
 * redirectUri and state hold the Sber values; all but strategy default to null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthIssueVerifyRequestBody(
    @Json(name = "strategy") val strategy: String,
    @Json(name = "token") val smsCode: String? = null,
    @Json(name = "code") val sberCode: String? = null,
    @Json(name = "redirectUri") val sberRedirectUri: String? = null,
    @Json(name = "state") val sberState: String? = null,
)
