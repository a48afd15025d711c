/*
 * Request body pairing an auth issue id with a customer id, both required non-null strings.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthUserSessionByAuthIssueRequestBody(

    @Json(name = "authIssueId")
    val authIssueId: String,

    @Json(name = "customerId")
    val customerId: String
)
