/*
 * Carries a bonus card's balance figures as Moshi reads them from JSON; every field is nullable
 * and defaults to null when its key is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

/**
 * The JSON key "number" is read into cardId; every other key matches its property name.
 */
@JsonClass(generateAdapter = true)
data class SeldeNexDto(
    @Json(name = "balance") val balance: Int? = null,
    @Json(name = "burningAmount") val burningAmount: Int? = null,
    @Json(name = "burningDate") val burningDate: DateTime? = null,
    @Json(name = "discountProgress") val discountProgress: Int? = null,
    @Json(name = "number") val cardId: String? = null,
    @Json(name = "percent") val percent: Int? = null,
    @Json(name = "remains") val remains: Int? = null,
    @Json(name = "sumCost") val sumCost: Int? = null,
    @Json(name = "hold") val hold: Int? = null,
)
