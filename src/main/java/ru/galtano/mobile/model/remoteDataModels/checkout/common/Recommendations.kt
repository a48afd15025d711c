/*
 * Lists product ids under "productId" and defaults to an empty list when the key is absent.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Recommendations(
    @Json(name = "productId")
    val productsId: List<String> = emptyList(),
)
