/*
 * Describes the JSON body for a pickup-point shipment: a delivery group tag and a payload pairing
 * a location with a chosen point. Each class is marked for a Moshi adapter, and the adapters nest
 * the same way: the top one hands payload to the Payload adapter, which hands on location and
 * point, and location in turn hands on coordinates.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

/**
 * Default for deliveryGroup, used both by the constructor and when the JSON omits that key.
 */
private const val PICKUP_SHIPMENT_GROUP = "point"

@JsonClass(generateAdapter = true)
class ShipmentPickup(
    @Json(name = "deliveryGroup")
    val deliveryGroup: String = PICKUP_SHIPMENT_GROUP,
    @Json(name = "payload")
    val payload: Payload
) {

    @JsonClass(generateAdapter = true)
    class Payload(
        @Json(name = "location")
        val location: Location,
        @Json(name = "point")
        val point: Point
    ) {

        @JsonClass(generateAdapter = true)
        class Coordinates(
            @Json(name = "latitude")
            val latitude: String?,
            @Json(name = "longitude")
            val longitude: String?
        )

        @JsonClass(generateAdapter = true)
        class Location(
            @Json(name = "code")
            val code: String,
            @SerializeNullField
            @Json(name = "coordinates")
            val coordinates: Coordinates? = null
        )

        @JsonClass(generateAdapter = true)
        class Point(
            @Json(name = "deliveryId")
            val deliveryId: Int,
            @Json(name = "code")
            val code: String,
            @Json(name = "address")
            val address: String
        )
    }
}
