package ru.galtano.mobile.model.remoteDataModels.checkout.order.common

import jsonbinding.GenerateAdapterAnnotation
import jsonbinding.JsonNameAnnotation
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

/**
 * googleAnalytics is required, and reading fails if it is absent or null.
 */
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
