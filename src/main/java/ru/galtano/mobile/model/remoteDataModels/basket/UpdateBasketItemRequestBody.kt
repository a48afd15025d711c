/*
 * Request body setting an item's quantity; isSelected is true unless passed false.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBasketItemRequestBody(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "isSelected")
    val isSelected: Boolean = true

)
