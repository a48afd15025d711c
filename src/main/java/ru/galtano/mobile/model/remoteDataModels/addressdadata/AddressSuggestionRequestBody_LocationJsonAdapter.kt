/*
 * Reads and writes AddressSuggestionRequestBody.Location as an object with two optional string
 * keys. Both keys share one nullable String delegate. Unlike the bound adapters, no key is
 * required, so reading never raises a missing-property error.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import collections.AnnotationSetHolder as SingleMapper

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AddressSuggestionRequestBody_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressSuggestionRequestBody.Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city_fias_id",
        "settlement_fias_id"
    )

    /**
     * This delegate serves both fields, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, SingleMapper.INSTANCE,
        "cityFiasId"
    )

    /**
     * An empty object {} yields a Location with both ids null. An explicit null and an absent key
     * give the same result, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): AddressSuggestionRequestBody.Location {
        var cityFiasId: String? = null
        var settlementFiasId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cityFiasId = nullableStringAdapter.fromJson(reader)
                1 -> settlementFiasId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AddressSuggestionRequestBody.Location(
            cityFiasId = cityFiasId,
            settlementFiasId
            = settlementFiasId
        )
    }

    /**
     * Both keys are written in a fixed order even when an id is null; whether a null is emitted or
     * its key dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonOutputWriter,
        value_: AddressSuggestionRequestBody.Location?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city_fias_id")
        nullableStringAdapter.toJson(writer, value_.cityFiasId)
        writer.name("settlement_fias_id")
        nullableStringAdapter.toJson(writer, value_.settlementFiasId)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(59,
        "GeneratedJsonAdapter(AddressSuggestionRequestBody.Location)"
    )
}
