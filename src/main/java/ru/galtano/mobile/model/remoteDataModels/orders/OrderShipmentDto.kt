/*
 * Describes one shipment of an order, tagged as resource type "orderShipment". Five optional
 * scalar fields are read from JSON keys of the same name, and deliveryTariff is marked ToOne under
 * "deliveryTariff". deliveryTariff has no default, so every caller must pass it.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import taldarel.ToOne

@ResourceType(type = "orderShipment")
@JsonClass(generateAdapter = true)
class OrderShipmentDto(
    @Json(name = "deliveryId")
    val deliveryId: Int? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "trackingNumber")
    val trackingNumber: String? = null,
    @ToOne("deliveryTariff")
    val deliveryTariff: OrderDeliveryTariff?
)
