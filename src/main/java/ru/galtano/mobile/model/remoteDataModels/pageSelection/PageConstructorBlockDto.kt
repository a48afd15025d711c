/*
 * Models one block of a constructed page, with id, position, type and a nested configuration
 * object. Configuration is a single flat class that carries fields for many kinds of content
 * (text, books, series, images, videos, cards), each nullable, so keys missing from the JSON leave
 * them null. id has no Json annotation and is matched by its property name.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tagged as resource type "pageConstructorBlock"; every field defaults to null, so an empty object
 * decodes.
 */
@ResourceType(type = "pageConstructorBlock")
@JsonClass(generateAdapter = true)
class PageConstructorBlockDto(
    val id: String? = null,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "configuration")
    val configuration: Configuration? = null
) {
    /**
     * bookId, bookIds, bookIsbn and videoIds are typed Any?, so Moshi decodes them to its generic
     * forms (String, Double, Boolean, List or Map), and readers must check the runtime type. The
     * JSON key "file" is read into imageFile.
     */
    @JsonClass(generateAdapter = true)
    class Configuration(
        @Json(name = "text")
        val text: String? = null,
        @Json(name = "heading")
        val heading: String? = null,
        @Json(name = "authorId")
        val authorId: List<String>? = null,
        @Json(name = "bookDescription")
        val bookDescription: List<BookDescription>? = null,
        @Json(name = "bookId")
        val bookId: Any? = null,
        @Json(name = "bookIds")
        val bookIds: Any? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "seriesId")
        val seriesId: List<String>? = null,
        @Json(name = "sort")
        val sort: String? = null,
        @Json(name = "level")
        val level: String? = null,
        @Json(name = "style")
        val style: String? = null,
        @Json(name = "caption")
        val caption: String? = null,
        @Json(name = "alignment")
        val alignment: String? = null,
        @Json(name = "bookIsbn")
        val bookIsbn: Any? = null,
        @Json(name = "items")
        val items: List<String>? = null,
        @Json(name = "withBackground")
        val withBackground: Boolean? = null,
        @Json(name = "withBorder")
        val withBorder: Boolean? = null,
        @Json(name = "stretched")
        val stretched: Boolean? = null,
        @Json(name = "file")
        val imageFile: ImageFile? = null,
        @Json(name = "videoId")
        val videoId: String? = null,
        @Json(name = "videoIds")
        val videoIds: Any? = null,
        @Json(name = "images")
        val images: List<GalleryImage>? = null,
        @Json(name = "cards")
        val cards: List<Card>? = null,
    ) {
        // One book entry pairing a book id with its description text; both are optional.
        @JsonClass(generateAdapter = true)
        class BookDescription(
            @Json(name = "description")
            val description: String? = null,
            @Json(name = "id")
            val id: String? = null,
        )

        // id is non-null and has no default, so a Video object without an "id" key, or with a null
        // one, fails to decode. A missing description becomes null.
        @JsonClass(generateAdapter = true)
        class Video(
            @Json(name = "id")
            val id: String,
            @Json(name = "description")
            val description: String?
        )

        // Both fields are nullable without defaults, so missing keys decode to null.
        @JsonClass(generateAdapter = true)
        class GalleryImage(
            @Json(name = "image")
            val image: String?,
            @Json(name = "description")
            val description: String?
        )

        // Wraps the url found under the block's "file" key.
        @JsonClass(generateAdapter = true)
        class ImageFile(
            @Json(name = "url")
            val url: String? = null,
        )

        // One card entry whose text fields, number included, are all read as optional strings.
        @JsonClass(generateAdapter = true)
        class Card(
            @Json(name = "description") val description: String? = null,
            @Json(name = "heading") val heading: String? = null,
            @Json(name = "image") val image: String? = null,
            @Json(name = "link") val link: String? = null,
            @Json(name = "number") val number: String? = null,
        )
    }
}
