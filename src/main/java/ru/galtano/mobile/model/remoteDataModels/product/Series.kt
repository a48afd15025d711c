/*
 * Holds a series resource tagged with resource type "series", with a numBooks count. seriesSeoMeta
 * has no @Json name and defaults to null, so it may be absent when decoding.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ResourceType
import ru.galtano.mobile.model.remoteDataModels.seo.SeoMeta

@JsonClass(generateAdapter = true)
@ResourceType(type = "series")
data class Series(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "xmlId") val xmlId: String?,
    @Json(name = "numBooks") val numBooks: Int?,
    val seriesSeoMeta: SeoMeta? = null
)
