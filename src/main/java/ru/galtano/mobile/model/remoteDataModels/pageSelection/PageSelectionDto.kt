/*
 * Describes a page selection resource tagged "pageSelection", with texts, active dates, two
 * pictures, a Properties object and an optional linked page constructor. Every property is
 * nullable with a null default, so missing keys decode to null. Each @Json name equals its
 * property name, while id and pageConstructor have no annotation and use their property names as
 * keys. Decoding the two dates needs a Moshi adapter for MoscowDate.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

@ResourceType(type = "pageSelection")
@GenerateAdapterAnnotation(generateAdapter = true)
class PageSelectionDto(
    val id: String? = null,
    @JsonNameAnnotation(name = "code")
    val code: String? = null,
    @JsonNameAnnotation(name = "dateActiveFrom")
    val dateActiveFrom: MoscowDate? = null,
    @JsonNameAnnotation(name = "dateActiveTo")
    val dateActiveTo: MoscowDate? = null,
    @JsonNameAnnotation(name = "detailPicture")
    val detailPicture: Picture? = null,
    @JsonNameAnnotation(name = "detailText")
    val detailText: String? = null,
    @JsonNameAnnotation(name = "name")
    val name: String? = null,
    @JsonNameAnnotation(name = "previewPicture")
    val previewPicture: Picture? = null,
    @JsonNameAnnotation(name = "previewText")
    val previewText: String? = null,
    @JsonNameAnnotation(name = "properties")
    val properties: Properties? = null,
    val pageConstructor: PageConstructorSelectionDto? = null,
) {
    /**
     * Picture shape shared by detailPicture, previewPicture and the two mobile picture fields of
     * Properties; PageSelectionDto_PictureJsonAdapter reads and writes it.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Picture(
        @JsonNameAnnotation(name = "cdnType")
        val cdnType: String? = null,
        @JsonNameAnnotation(name = "url")
        val url: String? = null,
        @JsonNameAnnotation(name = "src")
        val src: String? = null,
    )

    /**
     * Flags are nullable Booleans, so an absent flag decodes to null rather than false; the mobile
     * picture fields reuse the nested Picture object.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Properties(
        @JsonNameAnnotation(name = "isCycle")
        val isCycle: Boolean? = null,
        @JsonNameAnnotation(name = "isPageConstructor")
        val isPageConstructor: Boolean? = null,
        @JsonNameAnnotation(name = "isService")
        val isService: Boolean? = null,
        @JsonNameAnnotation(name = "pageConstructorId")
        val pageConstructorId: String? = null,
        @JsonNameAnnotation(name = "mobilePreviewPictureSrc")
        val mobilePreviewPictureSrc: Picture? = null,
        @JsonNameAnnotation(name = "mobileDetailPictureSrc")
        val mobileDetailPictureSrc: Picture? = null,
    )
}
