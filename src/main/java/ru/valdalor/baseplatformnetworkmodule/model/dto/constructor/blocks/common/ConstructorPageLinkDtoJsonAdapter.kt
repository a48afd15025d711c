/*
 * Reads and writes ConstructorPageLinkDto as a JSON object with three optional string keys, using
 * Moshi's streaming API. One nullable string adapter serves all three fields, so every value goes
 * through the same conversion. An absent key leaves its field null, and an unknown key is skipped.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConstructorPageLinkDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConstructorPageLinkDto>() {
    /**
     * selectName returns the position in this list, so the 0, 1 and 2 branches in fromJson depend
     * on this order: linkType, page, link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linkType",
        "page",
        "link")

    /**
     * The trailing name only labels the adapter in error messages; the same adapter is reused for
     * page and link.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkType")

    override fun fromJson(reader: JsonReader): ConstructorPageLinkDto {
        var linkType: String? = null
        var page: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> linkType = nullableStringAdapter.fromJson(reader)
                1 -> page = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key of any shape does not derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConstructorPageLinkDto(
            linkType = linkType,
            page = page,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConstructorPageLinkDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkType")
        nullableStringAdapter.toJson(writer, value_.linkType)
        writer.name("page")
        nullableStringAdapter.toJson(writer, value_.page)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConstructorPageLinkDto").append(')')
    }
}
