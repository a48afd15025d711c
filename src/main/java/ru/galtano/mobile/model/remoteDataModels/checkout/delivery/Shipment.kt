/*
 * Shipment carries the delivery location for the tariff request; the location and its code are
 * required, while zip may be null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class Shipment(
    @JsonNameAnnotation(name = "location") val location: Location,
) {
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Location(
        @JsonNameAnnotation(name = "code") val code: String,
        @JsonNameAnnotation(name = "zip") val zip: String?,
    )
}
