/*
 * Holds a checkout location: a required code with optional coordinates and zip that default to
 * null when omitted.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutLocation(
    @Json(name = "code")
    val code: String,
    @Json(name = "coordinates")
    val coordinates: Coordinates? = null,
    @Json(name = "zip")
    val zip: String? = null,
)
