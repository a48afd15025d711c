/*
 * Reads and writes DashboardBannerImage as a JSON object with two string keys, "type" and "src".
 * fromJson walks the object once, matching each key against options and decoding values through
 * the one shared stringAdapter. toJson writes the same two keys in fixed order through that
 * adapter. Both properties are required: a JSON null or an absent key ends in a thrown exception
 * instead of a partial object.
 */
package ru.galtano.mobile.model.remoteDataModels

import collections.AnnotationSetHolder

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class DashboardBannerImageJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardBannerImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "src")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            AnnotationSetHolder.noAnnotations, "type")

    /**
     * The capacity 42 is the exact length of "GeneratedJsonAdapter(DashboardBannerImage)": 21 + 20
     * + 1.
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(").append("DashboardBannerImage").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardBannerImage {
        var type: String? = null
        var src: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                            "type", reader)
                1 ->
                    src = stringAdapter.fromJson(reader) ?: throw unexpectedNull("src", "src",
                            reader)
                -1 -> {
                    // Keys outside options are skipped, name and value alike, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a repeated key keeps its last value.
        return DashboardBannerImage(
                type = type ?: throw missingProperty("type", "type", reader),
                src = src ?: throw missingProperty("src", "src", reader)
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: DashboardBannerImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("src")
        stringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }
}
