/*
 * Holds the bonus figures of a basket, tagged with the type string basketBonus. The earned and
 * spent amounts are optional strings, and every field defaults to null.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import jsonapi.model.DtoType as TypeLabel
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@TypeLabel(type = "basketBonus")
@GenerateAdapterAnnotation(generateAdapter = true)
class BasketBonusDto(
    val id: String? = null,

    @JsonNameAnnotation(name = "earnedBonus")
    val earnedBonus: String? = null,

    @JsonNameAnnotation(name = "spendedBonus")
    val spendedBonus: String? = null
)
