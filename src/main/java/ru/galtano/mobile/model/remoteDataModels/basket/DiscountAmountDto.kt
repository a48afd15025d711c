/*
 * Discount amounts kept as strings; property discounted maps to the JSON key percent.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscountAmountDto(
    @Json(name = "total")
    val total: String? = null,
    @Json(name = "percent")
    val discounted: String? = null
)
