/*
 * Converts PictureDtoPromo to and from a JSON object, mapping cdnType to "cdnType" and the url
 * property to "src". Unknown keys are skipped. Both properties are nullable, so a missing key or a
 * JSON null just leaves that field null.
 */
package ru.galtano.mobile.model.remoteDataModels.picture

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PictureDtoPromoJsonAdapter(moshi: Moshi) : JsonAdapter<PictureDtoPromo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cdnType", "src")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cdnType")

    public override fun fromJson(reader: JsonReader): PictureDtoPromo {
        var cdnType: String? = null
        var url: String? = null
        reader.beginObject()
        // If a key appears twice, the field keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cdnType = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PictureDtoPromo(
            cdnType = cdnType,
            url = url
        )
    }

    /**
     * Writes url under the name src, matching the read side, so a value written here reads back
     * into the same property.
     */
    public override fun toJson(writer: JsonOutputWriter, value_: PictureDtoPromo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdnType")
        nullableStringAdapter.toJson(writer, value_.cdnType)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 of
     * PictureDtoPromo and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PictureDtoPromo").append(')')
    }
}
