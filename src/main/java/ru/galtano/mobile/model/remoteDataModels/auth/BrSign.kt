/*
 * Holds a typed signature message: a type string plus a payload of code and sign, where sign
 * defaults to an empty string when it is not supplied.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrSign (
    @Json(name = "type")
    val type: String,
    @Json(name = "payload")
    val payload: Payload
) {

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "code")
        val code: String,
        @Json(name = "sign")
        var sign: String = ""
    )

    enum class BrSignType(val backendName: String) {
        CSRF(backendName = "csrf")
    }
}
