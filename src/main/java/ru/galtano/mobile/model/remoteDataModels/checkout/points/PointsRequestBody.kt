/*
 * Models the JSON request body whose single top-level key is shipment, nesting basket totals,
 * tariff codes, parcel dimensions, a filter and a location. Every class asks Moshi to generate its
 * adapter, so the @Json names, not the Kotlin property names, fix the wire keys.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@JsonClass(generateAdapter = true)
class PointsRequestBody(
    @Json(name = "shipment") val shipment: Shipment,
) {

    @JsonClass(generateAdapter = true)
    class Shipment(
        @Json(name = "basket") val basket: Basket,
        @Json(name = "delivery") val delivery: Delivery,
        @Json(name = "dimensions") val dimensions: Dimensions,
        @Json(name = "filter") val filter: Filter,
        @Json(name = "location") val location: Location,
    ) {
        /**
         * Both amounts are sent as strings rather than numbers. Only promoCode may be null, and it
         * carries SerializeNullField, as does every nullable field in this file.
         */
        @JsonClass(generateAdapter = true)
        class Basket(
            @Json(name = "discountedAmount") val discountedAmount: String,
            @SerializeNullField
            @Json(name = "promoCode") val promoCode: String?,
            @Json(name = "totalAmount") val totalAmount: String,
        )

        @JsonClass(generateAdapter = true)
        class Delivery(
            @Json(name = "tariffCodes") val tariffCodes: List<String>,
        )

        /**
         * All four measurements are plain Ints, and nothing here checks their units or ranges.
         */
        @JsonClass(generateAdapter = true)
        class Dimensions(
            @Json(name = "height") val height: Int,
            @Json(name = "length") val length: Int,
            @Json(name = "weight") val weight: Int,
            @Json(name = "width") val width: Int,
        )

        /**
         * Both filter fields may be null. When id is present, it pairs a delivery tariff code with
         * a point id.
         */
        @JsonClass(generateAdapter = true)
        class Filter(
            @SerializeNullField
            @Json(name = "id") val id: FilterId?,
            @SerializeNullField
            @Json(name = "just") val just: String?,
        ) {

            @JsonClass(generateAdapter = true)
            class FilterId(
                @Json(name = "deliveryTariffCode") val deliveryTariffCode: String,
                @Json(name = "pointId") val pointId: String,
            )
        }

        /**
         * The code value is required, while coordinates and distance may be null.
         */
        @JsonClass(generateAdapter = true)
        class Location(
            @Json(name = "code") val code: String,
            @SerializeNullField
            @Json(name = "coordinates") val coordinates: Coordinates?,
            @SerializeNullField
            @Json(name = "distance") val distance: Int?,
        ) {

            /**
             * Latitude and longitude are strings, so the model checks no numeric range.
             */
            @JsonClass(generateAdapter = true)
            class Coordinates(
                @Json(name = "latitude") val latitude: String,
                @Json(name = "longitude") val longitude: String,
            )
        }
    }
}
