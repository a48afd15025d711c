/*
 * Reads and writes a category breadcrumb made of three optional strings: id, code and name.
 * fromJson records in a bit mask which keys appeared. When all three appear, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection
 * once and kept in constructorRef, so keys that were absent receive the class's declared default
 * values.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SearchSuggestionDto_CategorySuggestion_BreadcrumbJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSuggestionDto.CategorySuggestion.Breadcrumb>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")
    /**
     * One string adapter serves all three keys; "id" is only the name shown in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        AnnotationSetHolder.EMPTY, "id"
    )

    @Volatile
    private var constructorRef: Constructor<SearchSuggestionDto.CategorySuggestion.Breadcrumb>? = null


    override fun toString(): String = CacheWriteAction.buildWithCapacity(
        71,
        "GeneratedJsonAdapter(SearchSuggestionDto.CategorySuggestion.Breadcrumb)"
    )

    override fun fromJson(reader: JsonReader): SearchSuggestionDto.CategorySuggestion.Breadcrumb {
        reader.beginObject()
        var id: String? = null
        var code: String? = null
        var name: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null is passed through
                    // as-is rather than replaced by the default.
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // When all three bits are cleared the mask is -1 and 7.inv(), which is -8. For example, if
        // only "id" is present the mask is -1 and 1.inv() = -2, so the defaults constructor gets
        // -2 and fills code and name from their defaults.
        if (mask == -8) {
            return SearchSuggestionDto.CategorySuggestion.Breadcrumb(id, code, name)
        } else {
            val localConstructor = this.constructorRef
            // The trailing null fills the marker parameter. The constructor is looked up only
            // while constructorRef is null and is stored afterwards, so later calls skip
            // reflection.
            return localConstructor?.newInstance(id, code, name, mask, null)
                ?: SearchSuggestionDto.CategorySuggestion.Breadcrumb::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
                    .newInstance(id, code, name, mask, null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: SearchSuggestionDto.CategorySuggestion.Breadcrumb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
