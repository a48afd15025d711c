/*
 * Converts PutRatingRequestBody to and from a JSON object with a single "rating" key, using an Int
 * adapter taken from the Moshi instance at construction. Reading requires rating to be present and
 * non-null, and writing always emits it.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutRatingRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PutRatingRequestBody>() {
    /**
     * Index 0 from selectName matches "rating", and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "rating")

    override fun fromJson(reader: JsonReader): PutRatingRequestBody {
        reader.beginObject()
        var rating: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, and if the key is repeated the last value
                    // is kept.
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                            "rating", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves rating null, so this throws instead of building an object.
        return PutRatingRequestBody(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PutRatingRequestBody?) {
        // A null object cannot be written here; Moshi's nullSafe() wrapper covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PutRatingRequestBody").append(')') }
}
