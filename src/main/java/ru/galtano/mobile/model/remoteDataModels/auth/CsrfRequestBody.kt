/*
 * Describes a request body of visitorId and goal plus a nested kv1 object that holds three
 * required strings: kv1, kv2 and kv3.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CsrfRequestBody(
    @Json(name = "visitorId")
    val visitorId: String,
    @Json(name = "goal")
    val goal: String,
    @Json(name = "kv1")
    val kv1: Kv1
) {

    @JsonClass(generateAdapter = true)
    class Kv1(
        @Json(name = "kv1")
        val kv1: String,
        @Json(name = "kv2")
        val kv2: String,
        @Json(name = "kv3")
        val kv3: String
    )
}
