/*
 * Describes a page block with a background as Moshi-readable data: an optional colour, a header
 * and a subheader with text and font settings, two image strings, a link, a share flag, a size and
 * a text alignment. Every top-level property except id defaults to null, so a document that omits
 * any of them still yields an object. Nested objects are decoded by their own adapters, such as
 * the BackgroundColor and Header adapters that follow.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * Tagged with the jsonapi type name "pageBlockBackground". Only id has no default, so any direct
 * construction must pass it, even if only as null.
 */
@DtoType(type = "pageBlockBackground")
@JsonClass(generateAdapter = true)
data class PageBlockBackgroundDto(
    val id: String?,
    @Json(name = "backgroundColor") val backgroundColor: BackgroundColor? = null,
    @Json(name = "header") val header: Header? = null,
    @Json(name = "imageAdaptive") val imageAdaptive: String? = null,
    @Json(name = "imageDesktop") val imageDesktop: String? = null,
    @Json(name = "link") val link: ConstructorPageLinkDto? = null,
    @Json(name = "showShareLink") val showShareLink: Boolean? = null,
    @Json(name = "size") val size: String? = null,
    @Json(name = "subheader") val subheader: Subheader? = null,
    @Json(name = "textAlign") val textAlign: String? = null
) {
    /**
     * Has the same two properties as Header.Font.Color and Subheader.Color.Color, but they are
     * separate classes, so Moshi uses a separate adapter for each.
     */
    @JsonClass(generateAdapter = true)
    class BackgroundColor(
        @Json(name = "opacity") val opacity: Int? = null,
        @Json(name = "tone") val tone: String? = null
    )

    @JsonClass(generateAdapter = true)
    class Header(
        @Json(name = "font") val font: Font? = null,
        @Json(name = "text") val text: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        class Font(
            @Json(name = "color") val color: Color? = null,
            @Json(name = "size") val size: String? = null
        ) {
            @JsonClass(generateAdapter = true)
            class Color(
                @Json(name = "opacity") val opacity: Int? = null,
                @Json(name = "tone") val tone: String? = null
            )
        }
    }

    @JsonClass(generateAdapter = true)
    class Subheader(
        @Json(name = "font") val font: Font? = null,
        @Json(name = "text") val text: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        class Color(
            @Json(name = "color") val color: Color? = null,
            @Json(name = "size") val size: String? = null
        ) {
            @JsonClass(generateAdapter = true)
            class Color(
                @Json(name = "opacity") val opacity: Int? = null,
                @Json(name = "tone") val tone: String? = null
            )
        }

        /**
         * Unlike the other nested classes, both properties here are non-null and have no default,
         * so both must be supplied whenever a Font is built. Its color has the type of the Color
         * class nested in Subheader.Color.
         */
        @JsonClass(generateAdapter = true)
        class Font(
            @Json(name = "color") val color: Color.Color,
            @Json(name = "size") val size: String,
        )
    }
}
