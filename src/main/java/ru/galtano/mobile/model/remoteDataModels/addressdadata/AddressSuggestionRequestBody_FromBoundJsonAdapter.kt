/*
 * Reads and writes AddressSuggestionRequestBody.FromBound as a JSON object with a single required
 * string key, value. It uses a String delegate obtained from Moshi at construction.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import collections.AnnotationSetHolder as SingleMapper

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AddressSuggestionRequestBody_FromBoundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressSuggestionRequestBody.FromBound>() {
    /**
     * This is a one-entry table, so selectName yields 0 for value and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, SingleMapper.INSTANCE,
        "value"
    )

    /**
     * Unknown keys are skipped, a repeated value key keeps the last one, and a JSON null there
     * fails immediately.
     */
    override fun fromJson(reader: JsonReader): AddressSuggestionRequestBody.FromBound {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> value = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "value__", "value",
                    reader
                )
            }
        }
        reader.endObject()
        // If value never appeared, construction fails with a missing-property error after the
        // object has been closed.
        return AddressSuggestionRequestBody.FromBound(value = value ?: throw ConstructorDefaultMarker.missingProperty("value__", "value", reader))
    }

    /**
     * Null input is refused with a NullPointerException; otherwise the output is an object with
     * the single key value.
     */
    override fun toJson(
        writer: JsonOutputWriter,
        value_: AddressSuggestionRequestBody.FromBound?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(60,
        "GeneratedJsonAdapter(AddressSuggestionRequestBody.FromBound)"
    )
}
