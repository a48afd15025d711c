/*
 * Holds a product's retail statistics (shop count, price range and location); each field is
 * optional and stays null when its key is missing.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import jsonapi.model.DtoType as JsonApiType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@JsonApiType(type = "productRetailStat")
class ProductRetailStatDto(
    val id: String? = null,
    @Json(name = "retailShopCount") val retailShopCount: Int? = null,
    @Json(name = "minRetailPrice") val minRetailPrice: Double? = null,
    @Json(name = "maxRetailPrice") val maxRetailPrice: Double? = null,
    @Json(name = "retailLocation") val retailLocation: String? = null,
)
