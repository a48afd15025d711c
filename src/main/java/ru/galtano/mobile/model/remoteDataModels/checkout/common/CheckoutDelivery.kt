/*
 * Models a JSON delivery entry: an int id that must be present, plus optional date and interval
 * strings.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutDelivery(
    @Json(name = "id")
    val id: Int,
    @Json(name = "date")
    val date: String?,
    @Json(name = "interval")
    val interval: String?
)
