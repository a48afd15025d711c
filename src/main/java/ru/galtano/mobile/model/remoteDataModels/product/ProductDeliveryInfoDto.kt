/*
 * Holds one delivery tariff entry from the JSON:API resource "deliveryInfoTariffByGroup". Every
 * field defaults to null, so a missing key leaves that field null. Parsing deliveryDate needs a
 * Moshi adapter for MoscowDate to be registered.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapter
import com.squareup.moshi.Json as JsonName
import app.core2.MoscowDate

@JsonApiType(type = "deliveryInfoTariffByGroup")
@GenerateAdapter(generateAdapter = true)
data class ProductDeliveryInfoDto(
        @JsonName(name = "id") val id: String? = null,
        @JsonName(name = "cost") val cost: Double? = null,
        @JsonName(name = "deliveryDate") val deliveryDate: MoscowDate? = null,
        @JsonName(name = "freeFrom") val freeFrom: Double? = null,
        @JsonName(name = "pointsCount") val pointsCount: Int? = null,
        @JsonName(name = "title") val title: String? = null
)
