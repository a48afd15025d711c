/*
 * Holds a brand page read from a JSON:API response. The code is marked as the resource id, the
 * other strings map to attributes of the same name, and the SEO metadata arrives through a to-one
 * seoMeta relationship. Every field defaults to null, so any of them may be absent.
 */
package ru.galtano.mobile.model.remoteDataModels.brand

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import taldarel.Id
import taldarel.ToOne
import ru.galtano.mobile.model.remoteDataModels.seo.SeoMeta

@JsonClass(generateAdapter = true)
@JsonApiType(type = "brandPage")
class BrandDto(
    @Id
    val code: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "publishingId")
    val publishingId: String? = null,
    @Json(name = "publisherBrandId")
    val publisherBrandId: String? = null,
    @Json(name = "editionId")
    val editionId: String? = null,
    @Json(name = "departmentId")
    val departmentId: String? = null,
    @ToOne("seoMeta")
    val brandSeoMeta: SeoMeta? = null
)
