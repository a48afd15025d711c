/*
 * Holds a user's loyalty data from a JSON:API resource of type "userLoyalty", parsed by a
 * Moshi-generated adapter. Every field is nullable, so an absent key becomes null instead of
 * failing the parse, and money amounts use BigDecimal to keep exact decimals.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiResource
import java.math.BigDecimal

@JsonApiResource(type = "userLoyalty")
@JsonClass(generateAdapter = true)
data class UserLoyaltyDTO(
    @Json(name = "id")
    val id: String?,
    val jsonApiType: String?,
    @Json(name = "balance")
    val balance: BigDecimal?,
    @Json(name = "percentCashback")
    val percentCashback: BigDecimal?,
    @Json(name = "discountCard")
    val discountCard: String?,
    @Json(name = "closestUpcomingExpiration")
    val closestUpcomingExpiration: ClosestUpcomingExpiration?,
    @Json(name = "hold")
    val hold: BigDecimal?,
    @Json(name = "turnover")
    val turnover: BigDecimal?
)
