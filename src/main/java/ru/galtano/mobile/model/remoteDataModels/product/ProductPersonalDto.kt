/*
 * Carries per-user product figures from the JSON:API resource "productPersonal": the bonus earned
 * and the price after bonuses. Both figures are nullable. id and jsonApiType have no defaults, so
 * constructor calls must supply them.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapter
import com.squareup.moshi.Json as JsonName

@JsonApiType(type = "productPersonal")
@GenerateAdapter(generateAdapter = true)
class ProductPersonalDto(
        @JsonName(name = "id")
        val id: String?,
        val jsonApiType: String?,
        @JsonName(name = "earnedBonus")
        val earnedBonus: Double? = null,
        @JsonName(name = "priceWithBonuses")
        val priceWithBonuses: Double? = null
)
