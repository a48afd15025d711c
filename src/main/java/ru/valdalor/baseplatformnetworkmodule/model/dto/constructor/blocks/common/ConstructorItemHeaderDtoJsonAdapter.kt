/*
 * Converts ConstructorItemHeaderDto to and from JSON with Moshi's streaming reader and writer,
 * handing each field to an adapter for its own type that is obtained from the Moshi instance.
 * Reading accepts the keys in any order, skips unknown ones, and leaves an absent key null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConstructorItemHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConstructorItemHeaderDto>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson: 0 is text, 1 is link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
        "link")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableConstructorPageLinkDtoAdapter:
            JsonAdapter<ConstructorPageLinkDto?> =
        moshi.adapter(ConstructorPageLinkDto::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): ConstructorItemHeaderDto {
        var text: String? = null
        var link: ConstructorPageLinkDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableConstructorPageLinkDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, since each pass simply reassigns the
        // variable.
        return ConstructorItemHeaderDto(
            text = text,
            link = link
        )
    }

    /**
     * Both keys are always written, even when null; whether a null pair is then emitted depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ConstructorItemHeaderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("link")
        nullableConstructorPageLinkDtoAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConstructorItemHeaderDto").append(')')
    }
}
