/*
 * Models a category response in which the data object holds a tree of child categories and an info
 * block with breadcrumbs and SEO data. Every property is nullable and defaults to null, so any
 * missing key leaves null. Each nested class is marked for its own Moshi adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These are plain classes, not data classes like FullSeldeNexDto, so equality compares references
 * rather than fields.
 */
@JsonClass(generateAdapter = true)
class CategoryDto(
    @Json(name = "data") val data: Data? = null
) {
    @JsonClass(generateAdapter = true)
    class Data(
        @Json(name = "children") val children: List<Children>? = null,
        @Json(name = "info") val info: Info? = null
    ) {
        /**
         * Children refers to itself through children, so the tree nests as deep as the JSON does.
         */
        @JsonClass(generateAdapter = true)
        class Children(
            @Json(name = "active") val active: Boolean? = null,
            @Json(name = "children") val children: List<Children>? = null,
            @Json(name = "id") val id: Int? = null,
            @Json(name = "slug") val slug: String? = null,
            @Json(name = "title") val title: String? = null
        )
        /**
         * Info, with its nested Breadcrumb and SeoData, is decoded only when the info key is
         * present; otherwise info stays null.
         */
        @JsonClass(generateAdapter = true)
        class Info(
            @Json(name = "breadcrumbs") val breadcrumbs: List<Breadcrumb>? = null,
            @Json(name = "id") val id: Int? = null,
            @Json(name = "needFilters") val needFilters: Boolean? = null,
            @Json(name = "seoData") val seoData: SeoData? = null,
            @Json(name = "slug") val slug: String? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "url") val url: String? = null
        ) {
            @JsonClass(generateAdapter = true)
            class Breadcrumb(
                @Json(name = "slug") val slug: String? = null,
                @Json(name = "title") val title: String? = null
            )
            @JsonClass(generateAdapter = true)
            class SeoData(
                @Json(name = "description") val description: String? = null,
                @Json(name = "h1") val h1: String? = null,
                @Json(name = "robots") val robots: List<String>? = null,
                @Json(name = "text") val text: String? = null,
                @Json(name = "title") val title: String? = null
            )
        }
    }
}
