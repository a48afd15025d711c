/*
 * Carries an order's money figures as unparsed strings; OrderAmountDtoJsonAdapter reads and writes
 * it, and since every field defaults to null, a key missing from the object leaves that field
 * null.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderAmountDto(
    @Json(name = "total")
    val total: String? = null,
    @Json(name = "discounted")
    val discounted: String? = null,
    @Json(name = "delivery")
    val delivery: String? = null,

    @Json(name = "paid")
    val paid: String? = null,
    @Json(name = "bonusPaid")
    val bonusPaid: String? = null,
    @Json(name = "certificatePaid")
    val certificatePaid: String? = null,

    @Json(name = "leftToPay")
    val leftToPay: String? = null,
)
