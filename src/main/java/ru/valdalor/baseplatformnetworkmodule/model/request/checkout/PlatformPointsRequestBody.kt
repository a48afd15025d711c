/*
 * Describes a JSON request body as a tree of immutable classes: one shipment that holds a basket,
 * delivery, dimensions, filter and location. The adapter classes in this package read and write
 * these classes, mapping each @Json name to its property. Non-null properties must be present and
 * non-null when read back. Nullable properties marked SerializeNullField get their adapter through
 * that qualifier, so the factory registered for it decides how a null is written.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@JsonClass(generateAdapter = true)
class PlatformPointsRequestBody(
    @Json(name = "shipment")
    val shipment: Shipment
) {
    @JsonClass(generateAdapter = true)
    class Shipment(
        @Json(name = "basket")
        val basket: Basket,
        @Json(name = "delivery")
        val delivery: Delivery,
        @Json(name = "dimensions")
        val dimensions: Dimensions,
        @Json(name = "filter")
        val filter: Filter,
        @Json(name = "location")
        val location: Location
    ) {
        /**
         * The three amounts are strings, so the class does no numeric parsing or formatting. The
         * JSON key "id" maps to the property basketId. promoCode is the only nullable field here.
         */
        @JsonClass(generateAdapter = true)
        class Basket(
            @Json(name = "discountedAmount")
            val discountedAmount: String,
            @Json(name = "id")
            val basketId: String,
            @SerializeNullField
            @Json(name = "promoCode")
            val promoCode: String?,
            @Json(name = "totalAmount")
            val totalAmount: String,
        )

        /**
         * tariffCodes is written as a JSON array of strings, and an empty list gives an empty
         * array.
         */
        @JsonClass(generateAdapter = true)
        class Delivery(
            @Json(name = "tariffCodes")
            val tariffCodes: List<String>
        )

        /**
         * All four sizes are plain Int values, and the class checks neither their range nor their
         * sign.
         */
        @JsonClass(generateAdapter = true)
        class Dimensions(
            @Json(name = "height")
            val height: Int,
            @Json(name = "length")
            val length: Int,
            @Json(name = "weight")
            val weight: Int,
            @Json(name = "width")
            val width: Int,
        )

        /**
         * Both filter fields are nullable and carry the SerializeNullField qualifier, so a filter
         * with neither value set is still a valid object.
         */
        @JsonClass(generateAdapter = true)
        class Filter(
            @SerializeNullField
            @Json(name = "id")
            val id: DeliveryPointId?,
            @SerializeNullField
            @Json(name = "just")
            val just: String?,
        ) {
            @JsonClass(generateAdapter = true)
            class DeliveryPointId(
                @Json(name = "deliveryTariffCode")
                val deliveryTariffCode: String,
                @Json(name = "pointId")
                val pointId: String,
            )
        }

        /**
         * code is the only required location field. coordinates and distance may be null, and
         * latitude and longitude are kept as strings.
         */
        @JsonClass(generateAdapter = true)
        class Location(
            @Json(name = "code")
            val code: String,
            @SerializeNullField
            @Json(name = "coordinates")
            val coordinates: Coordinates?,
            @SerializeNullField
            @Json(name = "distance")
            val distance: Int?,
        ) {

            @JsonClass(generateAdapter = true)
            class Coordinates(
                @Json(name = "latitude")
                val latitude: String,
                @Json(name = "longitude")
                val longitude: String,
            )
        }
    }
}
