/*
 * Carries a basket promo code with its applied flag and description; every field defaults to null,
 * so keys missing from the payload leave it null.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ApiType

@ApiType(type = "basketPromoCode")
@JsonClass(generateAdapter = true)
class BasketPromocodeDto(
    val id: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "isApplied")
    val isApplied: Boolean? = null,
    @Json(name = "description")
    val description: String? = null
)
