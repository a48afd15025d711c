/*
 * Request body for creating a certificate order, read and written by Moshi adapters that are
 * generated for it and for each of its nested types. Every property defaults to null, so any key
 * missing from the JSON becomes null. The congratulation property carries the SerializeNullField
 * qualifier, which makes its adapter lookup go through that qualifier.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.eps

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@GenerateAdapterAnnotation(generateAdapter = true)
class CreateCertificateOrderRequestBody(
    @JsonNameAnnotation(name = "amount")
    val amount: Int? = null,
    @JsonNameAnnotation(name = "analytics")
    val analytics: Analytics? = null,
    @JsonNameAnnotation(name = "congratulation")
    @SerializeNullField
    val congratulation: String? = null,
    @JsonNameAnnotation(name = "design")
    val design: Int? = null,
    @JsonNameAnnotation(name = "location")
    val location: Location? = null,
    @JsonNameAnnotation(name = "quantity")
    val quantity: Int? = null
) {
    /**
     * Nested analytics block holding only the googleAnalytics object; it has its own generated
     * adapter.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Analytics(
        @JsonNameAnnotation(name = "googleAnalytics")
        val googleAnalytics: GoogleAnalytics? = null
    ) {
        @GenerateAdapterAnnotation(generateAdapter = true)
        class GoogleAnalytics(
            @JsonNameAnnotation(name = "clientId")
            val clientId: String? = null
        )
    }

    /**
     * Location block with a code and a nested coordinates object. Latitude and longitude are kept
     * as strings, not numbers.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Location(
        @JsonNameAnnotation(name = "code")
        val code: String? = null,
        @JsonNameAnnotation(name = "coordinates")
        val coordinates: Coordinates? = null
    ) {
        @GenerateAdapterAnnotation(generateAdapter = true)
        class Coordinates(
            @JsonNameAnnotation(name = "latitude")
            val latitude: String? = null,
            @JsonNameAnnotation(name = "longitude")
            val longitude: String? = null
        )
    }
}
