/*
 * Converts SearchPhraseSuggest to and from a JSON object with the keys plainPhrase and template.
 * Both keys share one nullable string adapter, taken from the Moshi instance at construction, so
 * either field may be absent or null. fromJson matches names by their index in the prebuilt
 * options table, and toJson writes the two names in the same fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.cache.CacheWriteAction

class SearchPhraseSuggestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPhraseSuggest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("plainPhrase",
                "template")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationSetHolder.EMPTY, "plainPhrase")

    override fun fromJson(reader: JsonReader): SearchPhraseSuggest {
        var plainPhrase: String? = null
        var template: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for plainPhrase, 1 for template and -1 for any other name; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> plainPhrase = nullableStringAdapter.fromJson(reader)
                1 -> template = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local null, so an empty object {} yields a suggestion with both
        // fields null.
        return SearchPhraseSuggest(plainPhrase = plainPhrase,
                template = template)
    }

    override fun toJson(writer: JsonOutputWriter, value_: SearchPhraseSuggest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plainPhrase")
        nullableStringAdapter.toJson(writer, value_.plainPhrase)

        writer.name("template")
        nullableStringAdapter.toJson(writer, value_.template)

        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(41,"GeneratedJsonAdapter(SearchPhraseSuggest)")
}
