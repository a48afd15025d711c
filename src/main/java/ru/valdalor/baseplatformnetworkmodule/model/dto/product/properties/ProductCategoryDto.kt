/*
 * Holds one product category read from JSON: an integer id plus slug, title and url, each nullable
 * and null when the key is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductCategoryDto(

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "slug")
    val slug: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "url")
    val url: String? = null,
)
