/*
 * Converts PageConstructorBlockDto.Configuration.GalleryImage to and from a JSON object with the
 * keys "image" and "description". Unlike the sibling adapters it keeps no mask and no reflective
 * constructor. fromJson always calls the constructor directly with both locals, so a missing key
 * and an explicit null both yield null.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter

class PageConstructorBlockDto_Configuration_GalleryImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageConstructorBlockDto.Configuration.GalleryImage>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): PageConstructorBlockDto.Configuration.GalleryImage {
        var image: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, and no record is kept of which keys
                // appeared.
                0 -> image = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PageConstructorBlockDto.Configuration.GalleryImage(
            image = image,
            description = description
        )
    }

    /**
     * Throws on a null value; otherwise both names are written, with null values passed to the
     * String adapter as is.
     */
    override fun toJson(writer: JsonOutputWriter, value_: PageConstructorBlockDto.Configuration.GalleryImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 72 is the exact length of the fixed text.
     */
    override fun toString(): String =
        buildString(72) { append("GeneratedJsonAdapter(PageConstructorBlockDto.Configuration.GalleryImage)") }
}
