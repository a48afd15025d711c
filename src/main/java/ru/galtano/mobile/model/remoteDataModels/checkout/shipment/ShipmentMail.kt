/*
 * Declares the mail shipment body: a delivery group that defaults to "post", and a payload with a
 * location, a CheckoutDelivery and an optional address. Each class is marked for Moshi's per-class
 * adapters, which map these properties to the JSON keys named in @Json.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery

/**
 * Applied when decoded JSON has no deliveryGroup key, through the defaults constructor called in
 * ShipmentMailJsonAdapter.
 */
private const val MAIL_SHIPMENT_DELIVERY_GROUP = "post"

@GenerateAdapterAnnotation(generateAdapter = true)
class ShipmentMail(
    @JsonNameAnnotation(name = "deliveryGroup")
    val deliveryGroup: String = MAIL_SHIPMENT_DELIVERY_GROUP,
    @JsonNameAnnotation(name = "payload")
    val payload: Payload,
) {
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Payload(
        @JsonNameAnnotation(name = "location")
        val location: Location,
        @JsonNameAnnotation(name = "delivery")
        val delivery: CheckoutDelivery,
        @JsonNameAnnotation(name = "address")
        val address: Address?,
    ) {
        /**
         * If the coordinates key is absent on decode, the default of null is used.
         */
        @GenerateAdapterAnnotation(generateAdapter = true)
        class Location(
            @JsonNameAnnotation(name = "code")
            val code: String,
            @SerializeNullField
            @JsonNameAnnotation(name = "coordinates")
            val coordinates: Coordinates? = null,
        )

        /**
         * Both values are strings, so any number format is passed through unchanged.
         */
        @GenerateAdapterAnnotation(generateAdapter = true)
        class Coordinates(
            @JsonNameAnnotation(name = "latitude")
            val latitude: String?,
            @JsonNameAnnotation(name = "longitude")
            val longitude: String?,
        )
    }
}
