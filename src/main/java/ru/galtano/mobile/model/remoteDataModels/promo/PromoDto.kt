/*
 * Describes a resource annotated with jsonapi DtoType "pageSale", carrying text, two pictures, a
 * pair of active-date strings and nested PropertiesDto settings. The dates stay as raw strings
 * with no parsing.
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoPromo

@JsonClass(generateAdapter = true)
@JsonApiType(type = "pageSale")
class PromoDto(
    @Json(name = "id")
    val id: String?,
    val jsonApiType: String?,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "previewText")
    val previewText: String? = null,
    @Json(name = "detailText")
    val detailText: String? = null,
    @Json(name = "previewPicture")
    val previewPicture: PictureDtoPromo? = null,
    @Json(name = "detailPicture")
    val detailPicture: PictureDtoPromo? = null,
    @Json(name = "dateActiveFrom")
    val dateActiveFrom: String? = null,
    @Json(name = "dateActiveTo")
    val dateActiveTo: String? = null,
    @Json(name = "properties")
    val properties: PropertiesDto? = null
)
