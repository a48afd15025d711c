/*
 * Holds the analytics block of a checkout order body: a required googleAnalytics object carrying a
 * nullable clientId, whose JSON field carries the SerializeNullField qualifier.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.common

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

@GenerateAdapterAnnotation(generateAdapter = true)
class Analytics(
    @JsonNameAnnotation(name = "googleAnalytics") val googleAnalytics: GoogleAnalytics,
) {
    @GenerateAdapterAnnotation(generateAdapter = true)
    class GoogleAnalytics(
        @SerializeNullField
        @JsonNameAnnotation(name = "clientId") val clientId: String?,
    )
}
