/*
 * Describes one product resource of the JSON:API type "otherEditionsProduct", read and written
 * through Moshi, with nested classes for the author, coauthor, category, publisher, rating, vote
 * and galtanoInfo sub-objects. Every property in the outer class and in every nested class is
 * nullable and defaults to null, so a key that is missing from the payload and a key sent as JSON
 * null both end up as null. Each class is annotated to use its own Moshi adapter, so adding,
 * renaming or retyping a property means that class's adapter has to match.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * Ties the class to the resource type string "otherEditionsProduct"; the separate type property at
 * the end of the constructor is read like any other attribute under the JSON key "type".
 */
@DtoType(type = "otherEditionsProduct")
@GenerateAdapterAnnotation(generateAdapter = true)
class OtherEditionProductDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "authors") val authors: List<Author?>? = null,
    @JsonNameAnnotation(name = "bestseller") val bestseller: Boolean? = null,
    @JsonNameAnnotation(name = "binding") val binding: String? = null,
    @JsonNameAnnotation(name = "galtanoInfo") val galtanoInfo: GaltanoInfo? = null,
    @JsonNameAnnotation(name = "category") val category: Category? = null,
    @JsonNameAnnotation(name = "categoryChain") val categoryChain: List<String?>? = null,
    @JsonNameAnnotation(name = "coauthors") val coauthors: List<Coauthor?>? = null,
    @JsonNameAnnotation(name = "code") val code: Int? = null,
    @JsonNameAnnotation(name = "description") val description: String? = null,
    @JsonNameAnnotation(name = "discount") val discount: String? = null,
    @JsonNameAnnotation(name = "exclusive") val exclusive: Boolean? = null,
    @JsonNameAnnotation(name = "inSubscription") val inSubscription: Boolean? = null,
    @JsonNameAnnotation(name = "isBook") val isBook: Boolean? = null,
    @JsonNameAnnotation(name = "isBookmarks") val isBookmarks: Boolean? = null,
    @JsonNameAnnotation(name = "isPurchased") val isPurchased: Boolean? = null,
    @JsonNameAnnotation(name = "new") val new: Boolean? = null,
    @JsonNameAnnotation(name = "oldPrice") val oldPrice: Int? = null,
    @JsonNameAnnotation(name = "originalPicture") val originalPicture: String? = null,
    @JsonNameAnnotation(name = "pages") val pages: String? = null,
    @JsonNameAnnotation(name = "picture") val picture: String? = null,
    @JsonNameAnnotation(name = "preOrderDate") val preOrderDate: String? = null,
    @JsonNameAnnotation(name = "price") val price: Int? = null,
    @JsonNameAnnotation(name = "publisher") val publisher: Publisher? = null,
    @JsonNameAnnotation(name = "rating") val rating: Rating? = null,
    @JsonNameAnnotation(name = "recometed") val recometed: Boolean? = null,
    @JsonNameAnnotation(name = "sale") val sale: Boolean? = null,
    @JsonNameAnnotation(name = "saleSoon") val saleSoon: Boolean? = null,
    @JsonNameAnnotation(name = "startSaleDesc") val startSaleDesc: String? = null,
    @JsonNameAnnotation(name = "status") val status: String? = null,
    @JsonNameAnnotation(name = "title") val title: String? = null,
    @JsonNameAnnotation(name = "url") val url: String? = null,
    @JsonNameAnnotation(name = "votesDetailed") val votesDetailed: VotesDetailed? = null,
    @JsonNameAnnotation(name = "yearPublishing") val yearPublishing: Int? = null,
    @JsonNameAnnotation(name = "type") val type: String? = null,
) {
    // Has the same six fields as Coauthor, but the two are separate classes with separate
    // adapters, so a value of one cannot be passed where the other is expected.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Author(
        @JsonNameAnnotation(name = "firstName") val firstName: String? = null,
        @JsonNameAnnotation(name = "id") val id: Int? = null,
        @JsonNameAnnotation(name = "isForeignAgent") val isForeignAgent: Boolean? = null,
        @JsonNameAnnotation(name = "lastName") val lastName: String? = null,
        @JsonNameAnnotation(name = "middleName") val middleName: String? = null,
        @JsonNameAnnotation(name = "url") val url: String? = null,
    )

    // Its code is a String, while the product's own code is an Int, so the two keys named "code"
    // cannot share a field type.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class GaltanoInfo(
        @JsonNameAnnotation(name = "bitrixID") val bitrixID: Int? = null,
        @JsonNameAnnotation(name = "code") val code: String? = null,
        @JsonNameAnnotation(name = "pageSeoMeta") val pageSeoMeta: PageSeoMeta? = null,
    ) {
        /**
         * Reached only through galtanoInfo.pageSeoMeta, and may be null even when galtanoInfo is
         * present.
         */
        @GenerateAdapterAnnotation(generateAdapter = true)
        class PageSeoMeta(
            @JsonNameAnnotation(name = "description") val description: String? = null,
            @JsonNameAnnotation(name = "h1") val h1: String? = null,
            @JsonNameAnnotation(name = "title") val title: String? = null,
        )
    }

    // An id, a slug, a title and a url, all optional; categoryChain on the product is a separate
    // list of plain strings and is not built from this object.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Category(
        @JsonNameAnnotation(name = "id") val id: Int? = null,
        @JsonNameAnnotation(name = "slug") val slug: String? = null,
        @JsonNameAnnotation(name = "title") val title: String? = null,
        @JsonNameAnnotation(name = "url") val url: String? = null,
    )

    // Kept as its own class even though it has the same shape as Author; changing one does not
    // change the other.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Coauthor(
        @JsonNameAnnotation(name = "firstName") val firstName: String? = null,
        @JsonNameAnnotation(name = "id") val id: Int? = null,
        @JsonNameAnnotation(name = "isForeignAgent") val isForeignAgent: Boolean? = null,
        @JsonNameAnnotation(name = "lastName") val lastName: String? = null,
        @JsonNameAnnotation(name = "middleName") val middleName: String? = null,
        @JsonNameAnnotation(name = "url") val url: String? = null,
    )

    // Unlike Category it carries no url, only an id, a slug and a title.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Publisher(
        @JsonNameAnnotation(name = "id") val id: Int? = null,
        @JsonNameAnnotation(name = "slug") val slug: String? = null,
        @JsonNameAnnotation(name = "title") val title: String? = null,
    )

    // count is a String while reviews and votes are Ints, so code that compares or adds them must
    // convert count first, and it may not parse.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Rating(
        @JsonNameAnnotation(name = "count") val count: String? = null,
        @JsonNameAnnotation(name = "customerProductAttractionRate") val customerProductAttractionRate: Int? = null,
        @JsonNameAnnotation(name = "reviews") val reviews: Int? = null,
        @JsonNameAnnotation(name = "votes") val votes: Int? = null,
    )

    // The JSON keys "1" to "5" are not valid Kotlin identifiers, so the Json name annotations map
    // them onto x1 to x5; common is read from its own key and is not computed from the other five.
    @GenerateAdapterAnnotation(generateAdapter = true)
    class VotesDetailed(
        @JsonNameAnnotation(name = "common") val common: Int? = null,
        @JsonNameAnnotation(name = "1") val x1: Int? = null,
        @JsonNameAnnotation(name = "2") val x2: Int? = null,
        @JsonNameAnnotation(name = "3") val x3: Int? = null,
        @JsonNameAnnotation(name = "4") val x4: Int? = null,
        @JsonNameAnnotation(name = "5") val x5: Int? = null,
    )
}
