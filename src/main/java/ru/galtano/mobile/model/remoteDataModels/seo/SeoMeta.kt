/*
 * Holds page SEO metadata, tagged with resource type "pageSeoMeta", with a generated Moshi
 * adapter. Every field is a nullable string that defaults to null when absent.
 */
package ru.galtano.mobile.model.remoteDataModels.seo

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@ResourceType(type = "pageSeoMeta")
@GenerateAdapterAnnotation(generateAdapter = true)
class SeoMeta(
    val id: String? = null,
    @JsonNameAnnotation(name = "h1")
    val h1: String? = null,
    @JsonNameAnnotation(name = "title")
    val title: String? = null,
    @JsonNameAnnotation(name = "description")
    val description: String? = null,
)
