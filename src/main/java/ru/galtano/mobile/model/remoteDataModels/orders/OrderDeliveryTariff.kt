/*
 * Maps a JSON:API deliveryTariff resource to its id and delivery service type string, each null
 * when missing.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType

@JsonApiType(type = "deliveryTariff")
@JsonClass(generateAdapter = true)
class OrderDeliveryTariff(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "deliveryServiceType")
    val deliveryServiceType: String? = null,
)
