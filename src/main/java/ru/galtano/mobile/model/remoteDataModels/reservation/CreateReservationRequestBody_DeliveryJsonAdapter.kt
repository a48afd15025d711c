/*
 * Converts the delivery choice, a locationId and a pickPointId, both strings, between JSON and the
 * Delivery class. One String adapter serves both fields; reading accepts the two keys in either
 * order and skips any others, then requires both to have been present.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CreateReservationRequestBody_DeliveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReservationRequestBody.Delivery>() {

    private val options = JsonReader.Options.of("locationId", "pickPointId")

    /**
     * Although looked up under the label "locationId", this single adapter is reused for
     * pickPointId in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locationId"
    )

    override fun fromJson(reader: JsonReader): CreateReservationRequestBody.Delivery {
        reader.beginObject()
        var locationId: String? = null
        var pickPointId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "locationId": null throws here, which is a different error from
                    // the key being absent, a case caught only after endObject.
                    locationId = this.stringAdapter.fromJson(reader)
                    if (locationId == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("locationId", "locationId", reader)
                    }
                }
                1 -> {
                    pickPointId = this.stringAdapter.fromJson(reader)
                    if (pickPointId == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("pickPointId", "pickPointId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in options order, so an empty object {} reports locationId even
        // though pickPointId is also missing.
        if (locationId == null) {
            throw ConstructorDefaultMarker.missingProperty("locationId", "locationId", reader)
        }
        if (pickPointId != null) {
            return CreateReservationRequestBody.Delivery(locationId, pickPointId)
        }
        throw ConstructorDefaultMarker.missingProperty("pickPointId", "pickPointId", reader)
    }

    /**
     * Output always has locationId first, then pickPointId, whatever order the input used; a null
     * Delivery throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonOutputWriter, value_: CreateReservationRequestBody.Delivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        this.stringAdapter.toJson(writer, value_.locationId)
        writer.name("pickPointId")
        this.stringAdapter.toJson(writer, value_.pickPointId)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(59, "GeneratedJsonAdapter(CreateReservationRequestBody.Delivery)")
    }
}
