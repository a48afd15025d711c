/*
 * Models a csrf response with an optional id and an optional jsonApiType, the latter read under
 * its own property name, plus a required nested token whose code getCode returns.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiTypeAnnotation

@JsonApiTypeAnnotation(type = "csrf")
@JsonClass(generateAdapter = true)
data class GetCsrfResponse(
    @Json(name = "id")
    val id: String?,
    val jsonApiType: String?,
    @Json(name = "token")
    val _token: CsrfToken
) {

    @JsonClass(generateAdapter = true)
    class CsrfToken(
        @Json(name = "code")
        val code: String
    )

    fun getCode(): String = _token.code
}
