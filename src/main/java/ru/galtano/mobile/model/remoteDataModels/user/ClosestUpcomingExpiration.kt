/*
 * Moshi-serializable pair of an optional BigDecimal amount and an optional MoscowDate, mapped to
 * the JSON keys amount and date.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import app.core2.MoscowDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ClosestUpcomingExpiration(
    @Json(name = "amount") val amount: BigDecimal?,
    @Json(name = "date") val date: MoscowDate?,
)
