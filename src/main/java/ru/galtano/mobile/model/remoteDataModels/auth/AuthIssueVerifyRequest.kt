/*
 * Serializable request body holding one required verification code string.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthIssueVerifyRequest(@Json(name = "code") val code: String)
