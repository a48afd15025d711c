/*
 * Converts a search suggestion object between JSON and SearchSuggestionDto. It reads five optional
 * list keys in any order and writes all five back in a fixed order. Each list goes through its own
 * Moshi adapter, built once in the constructor with a ToMany qualifier, so parsing of the list
 * elements is left to whatever adapters Moshi resolves for those qualified list types. The JSON
 * key "suggests" maps to the textSuggestions property in both directions.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import logging.DebugLogger
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types as TypeFactory
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import taldarel.ToMany
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

class SearchSuggestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSuggestionDto>() {
    /**
     * The when branches in fromJson depend on this order: index 0 is "authors" and index 4 is
     * "products". Reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authors", "suggests", "searchGaltanoFoundCategory", "categories", "products")

    /**
     * The last argument is the name Moshi uses in error messages for this property. The qualifier
     * set decides which list adapter Moshi returns for this type.
     */
    private val nullableListOfAuthorSuggestionAtToManyAdapter: JsonAdapter<List<SearchSuggestionDto.AuthorSuggestion>?> = moshi.adapter<List<SearchSuggestionDto.AuthorSuggestion>?>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            SearchSuggestionDto.AuthorSuggestion::class.java
        ), DebugLogger.singletonSet(ToMany(name = "searchFoundAuthor")), "authors"
    )

    /**
     * Its error-message name is the Kotlin property textSuggestions, even though the JSON key read
     * and written for it is "suggests".
     */
    private val nullableListOfTextSuggestionAtToManyAdapter: JsonAdapter<List<SearchSuggestionDto.TextSuggestion>?> = moshi.adapter<List<SearchSuggestionDto.TextSuggestion>?>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            SearchSuggestionDto.TextSuggestion::class.java
        ), DebugLogger.singletonSet(ToMany(name = "searchPhraseSuggest")), "textSuggestions"
    )

    /**
     * This adapter and the next share an element type but carry different ToMany names. They read
     * the "searchGaltanoFoundCategory" and "categories" keys, so they must not be merged.
     */
    private val nullableListOfCategorySuggestionAtToManyAdapter: JsonAdapter<List<SearchSuggestionDto.CategorySuggestion>?> = moshi.adapter<List<SearchSuggestionDto.CategorySuggestion>?>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            SearchSuggestionDto.CategorySuggestion::class.java
        ), DebugLogger.singletonSet(ToMany(name = "searchGaltanoFoundCategory")), "searchGaltanoFoundCategory"
    )

    private val nullableListOfCategorySuggestionAtToManyAdapter1: JsonAdapter<List<SearchSuggestionDto.CategorySuggestion>?> = moshi.adapter<List<SearchSuggestionDto.CategorySuggestion>?>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            SearchSuggestionDto.CategorySuggestion::class.java
        ), DebugLogger.singletonSet(ToMany(name = "searchFoundCategory")), "categories"
    )

    private val nullableListOfProductAtToManyAdapter: JsonAdapter<List<ProductDto>?> = moshi.adapter<List<ProductDto>?>(
        TypeFactory.newParameterizedType(
            MutableList::class.java,
            ProductDto::class.java
        ), DebugLogger.singletonSet(ToMany(name = "product")), "products"
    )

    override fun toString(): String = CacheWriteAction.buildWithCapacity(41, "GeneratedJsonAdapter(SearchSuggestionDto)")

    override fun fromJson(reader: JsonReader): SearchSuggestionDto {
        reader.beginObject()
        // All five start as null, so any key missing from the input leaves that property null in
        // the result; no defaults are applied here.
        var authors: List<SearchSuggestionDto.AuthorSuggestion>? = null
        var suggests: List<SearchSuggestionDto.TextSuggestion>? = null
        var searchGaltanoFoundCategory: List<SearchSuggestionDto.CategorySuggestion>? = null
        var categories: List<SearchSuggestionDto.CategorySuggestion>? = null
        var products: List<ProductDto>? = null
        while (reader.hasNext()) {
            // Key order in the object does not matter. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed so the loop can move to the
                    // next entry. For example, {"total": 5} is skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> authors = this.nullableListOfAuthorSuggestionAtToManyAdapter.fromJson(reader)
                1 -> suggests = this.nullableListOfTextSuggestionAtToManyAdapter.fromJson(reader)
                2 -> searchGaltanoFoundCategory =
                    this.nullableListOfCategorySuggestionAtToManyAdapter.fromJson(reader)

                3 -> categories = this.nullableListOfCategorySuggestionAtToManyAdapter1.fromJson(reader)
                4 -> products = this.nullableListOfProductAtToManyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchSuggestionDto(
            authors = authors,
            textSuggestions = suggests,
            searchGaltanoFoundCategory = searchGaltanoFoundCategory,
            categories = categories,
            products = products
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: SearchSuggestionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, each followed by its property,
        // null lists included. The text suggestions go out under "suggests" rather than the
        // property name.
        writer.beginObject()
        writer.name("authors")
        this.nullableListOfAuthorSuggestionAtToManyAdapter.toJson(writer, value_.authors)
        writer.name("suggests")
        this.nullableListOfTextSuggestionAtToManyAdapter.toJson(writer, value_.textSuggestions)
        writer.name("searchGaltanoFoundCategory")
        this.nullableListOfCategorySuggestionAtToManyAdapter.toJson(
            writer,
            value_.searchGaltanoFoundCategory
        )
        writer.name("categories")
        this.nullableListOfCategorySuggestionAtToManyAdapter1.toJson(writer, value_.categories)
        writer.name("products")
        this.nullableListOfProductAtToManyAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
