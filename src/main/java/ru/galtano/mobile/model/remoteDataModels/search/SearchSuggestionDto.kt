/*
 * Models a search-as-you-type result that groups found authors, text suggestions, two category
 * lists and products. Each list is tagged with ToMany and a type string. The nested classes carry
 * ResourceType strings matching three of those tags: searchFoundAuthor, searchPhraseSuggest and
 * searchFoundCategory. searchGaltanoFoundCategory and categories both hold CategorySuggestion
 * items.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import taldarel.ToMany

/**
 * The "suggests" key fills textSuggestions; searchGaltanoFoundCategory and products carry no name
 * annotation. The outer fields have no defaults, unlike every nested class here.
 */
@ResourceType(type = "searchPhraseSuggestResult")
@GenerateAdapterAnnotation(generateAdapter = true)
class SearchSuggestionDto(
    @ToMany("searchFoundAuthor") @JsonNameAnnotation(name = "authors") val authors: List<AuthorSuggestion>?,
    @ToMany("searchPhraseSuggest") @JsonNameAnnotation(name = "suggests") val textSuggestions: List<TextSuggestion>?,
    @ToMany("searchGaltanoFoundCategory") val searchGaltanoFoundCategory: List<CategorySuggestion>?,
    @ToMany("searchFoundCategory") @JsonNameAnnotation(name = "categories") val categories: List<CategorySuggestion>?,
    @ToMany("product") val products: List<ProductDto>?
) {
    /**
     * An author match; id has no name annotation, so it maps by its property name.
     */
    @ResourceType(type = "searchFoundAuthor")
    @GenerateAdapterAnnotation(generateAdapter = true)
    class AuthorSuggestion(
        val id: String? = null,
        @JsonNameAnnotation(name = "fullName") val fullName: String? = null
    )

    /**
     * Used by both category lists; breadcrumbs is a nullable list of entries, each with an id, a
     * code and a name.
     */
    @ResourceType(type = "searchFoundCategory")
    @GenerateAdapterAnnotation(generateAdapter = true)
    class CategorySuggestion(
        val id: String? = null,
        @JsonNameAnnotation(name = "name") val name: String? = null,
        @JsonNameAnnotation(name = "breadcrumbs") val breadcrumbs: List<Breadcrumb>? = null
    ) {
        @GenerateAdapterAnnotation(generateAdapter = true)
        class Breadcrumb(
            @JsonNameAnnotation(name = "id") val id: String? = null,
            @JsonNameAnnotation(name = "code") val code: String? = null,
            @JsonNameAnnotation(name = "name") val name: String? = null
        )
    }

    /**
     * A text suggestion; like the other nested classes, every field defaults to null, so absent
     * keys leave null.
     */
    @ResourceType(type = "searchPhraseSuggest")
    @GenerateAdapterAnnotation(generateAdapter = true)
    class TextSuggestion(
        val id: String? = null,
        @JsonNameAnnotation(name = "text") val text: String? = null
    )
}
