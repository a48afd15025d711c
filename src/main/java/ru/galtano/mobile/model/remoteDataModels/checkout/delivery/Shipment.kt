package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import jsonbinding.GenerateAdapterAnnotation
import jsonbinding.JsonNameAnnotation

/**
 * Location is required. The adapter rejects a missing or null location.
 */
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
