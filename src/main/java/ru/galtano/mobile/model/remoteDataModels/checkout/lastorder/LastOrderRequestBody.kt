/*
 * Request body for checkout by last order, written by a generated Moshi adapter as an object with
 * the keys from and location. Both properties are non-null and have no defaults.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutLocation

@GenerateAdapterAnnotation(generateAdapter = true)
class LastOrderRequestBody(
    @JsonNameAnnotation(name = "from") val from: CheckoutFrom,
    @JsonNameAnnotation(name = "location") val location: CheckoutLocation
)
