/*
 * Holds one review photo parsed from JSON: its id, url and cdnType string, each null when absent.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ApiEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiEntity(type = "productReviewPhoto")
@JsonClass(generateAdapter = true)
class ProductReviewPhotoDto(
    val id: String? = null,
    @Json(name = "cdnType")
    val cdnType: String? = null,
    @Json(name = "url")
    val url: String? = null,
)
