/*
 * Holds a pair of coordinates as strings, stored under "latitude" and "longitude".
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Coordinates(
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
)
