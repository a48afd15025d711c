/*
 * Converts between JSON objects and PageConstructorBlockDto.Configuration.Video, reading "id" as a
 * required string and "description" as an optional one. fromJson collects both keys and skips any
 * others. It then calls the constructor directly with named arguments, so no defaults mask or
 * reflection is involved. toJson writes both keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class PageConstructorBlockDto_Configuration_VideoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageConstructorBlockDto.Configuration.Video>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "description",
        )

    /**
     * Non-null string adapter, so a JSON null for id comes back as null and is rejected at the
     * read below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "description",
        )

    override fun fromJson(reader: JsonReader): PageConstructorBlockDto.Configuration.Video {
        reader.beginObject()
        var id: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for id fails here at once, naming the property and the reader path.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("id", "id", reader)

                // A missing description stays null and is passed explicitly as null, so a default
                // declared on Video's description is never used.
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object without id gets through the loop and fails here, after endObject; when a key
        // repeats, the last value read wins.
        return PageConstructorBlockDto.Configuration.Video(
            id = id ?: throw ConstructorDefaultMarker.missingProperty("id", "id", reader),
            description = description,
        )
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: PageConstructorBlockDto.Configuration.Video?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(65) {
            append("GeneratedJsonAdapter(").append("PageConstructorBlockDto.Configuration.Video").append(')')
        }
}
