/*
 * Describes a product's stock at one store, with the store itself as a related object.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import jsonapi.model.DtoType as JsonApiType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import taldarel.ToOne

/**
 * Every field defaults to null. store is read through whichever adapter Moshi has for the ToOne
 * qualifier named store.
 */
@JsonClass(generateAdapter = true)
@JsonApiType(type = "productStoreAvailability")
class ProductStoreAvailabilityDto(
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "externalId") val externalId: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "id") val id: String? = null,
    @ToOne(name = "store") val store: ProductCardShopDto? = null,
)
