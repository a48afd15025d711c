/*
 * Request body setting the selection flag for the listed ids; omitting isSelected sends true.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetBasketProductsCheckmarksRequestBody(
    @Json(name = "ids")
    val ids: List<Int>,
    @Json(name = "isSelected")
    val isSelected: Boolean = true,
)
