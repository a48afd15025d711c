/*
 * Holds a product publisher read from JSON: string id, slug and title, each nullable and null when
 * its key is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductPublisherDto(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "slug")
    val slug: String? = null,

    @Json(name = "title")
    val title: String? = null
)
