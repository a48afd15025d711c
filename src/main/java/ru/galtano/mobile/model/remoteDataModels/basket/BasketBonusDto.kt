package ru.galtano.mobile.model.remoteDataModels.basket

import jsonapi.TypeLabel
import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Labelled "basketBonus". Bonus amounts are strings, and every field is optional.
 */
@TypeLabel(type = "basketBonus")
@GenerateAdapterAnnotation(generateAdapter = true)
class BasketBonusDto(
    val id: String? = null,

    @JsonNameAnnotation(name = "earnedBonus")
    val earnedBonus: String? = null,

    @JsonNameAnnotation(name = "spendedBonus")
    val spendedBonus: String? = null
)
