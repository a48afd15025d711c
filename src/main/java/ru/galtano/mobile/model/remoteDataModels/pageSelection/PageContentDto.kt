/*
 * Describes a page content resource in which every field is nullable and defaults to null, so any
 * missing JSON key decodes to null. Each @Json name repeats its property name, which pins the JSON
 * key if the property is renamed. id has no annotation, so its key follows the property name.
 * Decoding createdAt and dateActiveFrom needs a Moshi adapter for MoscowDate.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

@ResourceType(type = "pageContent")
@GenerateAdapterAnnotation(generateAdapter = true)
class PageContentDto(
    val id: String? = null,
    @JsonNameAnnotation(name = "code")
    val code: String? = null,
    @JsonNameAnnotation(name = "createdAt")
    val createdAt: MoscowDate? = null,
    @JsonNameAnnotation(name = "dateActiveFrom")
    val dateActiveFrom: MoscowDate? = null,
    @JsonNameAnnotation(name = "name")
    val name: String? = null,
    @JsonNameAnnotation(name = "previewPicture")
    val previewPicture: PreviewPicture? = null,
    @JsonNameAnnotation(name = "previewText")
    val previewText: String? = null,
    @JsonNameAnnotation(name = "type")
    val type: String? = null,
) {
    /**
     * Nested picture object with cdnType and src, read and written by
     * PageContentDto_PreviewPictureJsonAdapter.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class PreviewPicture(
        @JsonNameAnnotation(name = "cdnType")
        val cdnType: String? = null,
        @JsonNameAnnotation(name = "src")
        val src: String? = null,
    )
}
