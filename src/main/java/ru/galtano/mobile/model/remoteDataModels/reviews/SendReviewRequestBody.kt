/*
 * Request model holding a configuration object, an entity defaulting to "product", optional
 * picture strings and required text; Moshi generates its adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.reviews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendReviewRequestBody(
    @Json(name = "configuration")
    val configuration: Configuration,
    @Json(name = "entity")
    val entity: String = "product",
    @Json(name = "pictures")
    val pictures: List<String>? = null,
    @Json(name = "text")
    val text: String,
) {

    /**
     * Nested object in which rate is a string that defaults to "0" when omitted.
     */
    @JsonClass(generateAdapter = true)
    class Configuration(
        @Json(name = "productId")
        val productId: String,
        @Json(name = "rate")
        val rate: String? = "0",
    )
}
