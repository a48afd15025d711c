/*
 * Holds a product's text from JSON: detail and additional descriptions, a flag for showing the
 * additional one, and an advertising block's header and text. No property has a default, so each
 * is a required constructor argument, though all may be null.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ApiEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiEntity(type = "productText")
@JsonClass(generateAdapter = true)
internal data class ProductText(
    @Json(name = "id") val id: String?,
    @Json(name = "detailDescription") val detailDescription: String?,
    @Json(name = "additionalDescription") val additionalDescription: String?,
    @Json(name = "showAdditionalDescription") val showAdditionalDescription: Boolean?,
    @Json(name = "advertisingBlockHeader") val advertisingBlockHeader: String?,
    @Json(name = "advertisingBlockText") val advertisingBlockText: String?
)
