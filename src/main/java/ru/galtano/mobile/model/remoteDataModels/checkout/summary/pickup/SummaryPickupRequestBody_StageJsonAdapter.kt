/*
 * Converts SummaryPickupRequestBody.Stage to and from a JSON object with a string name and a
 * nested payload. The payload is read and written through the StagePayload adapter, which it gets
 * from Moshi. Both fields are required, so there is no default mask or reflective constructor.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.pickup

import collections.AnnotationSetHolder

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import app.cache.CacheWriteAction

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SummaryPickupRequestBody_StageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryPickupRequestBody.Stage>() {
    /**
     * Index 0 selects name and index 1 selects payload; selectName yields -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, AnnotationSetHolder.INSTANCE, "name")

    private val stagePayloadAdapter: JsonAdapter<SummaryPickupRequestBody.Stage.StagePayload> =
        moshi.adapter(
            SummaryPickupRequestBody.Stage.StagePayload::class.java,
            AnnotationSetHolder.INSTANCE,
            "payload",
        )

    /**
     * A JSON null for either field fails at once with unexpectedNull; a key that never appears
     * fails after the object closes with missingProperty.
     */
    override fun fromJson(reader: JsonReader): SummaryPickupRequestBody.Stage {
        var name: String? = null
        var payload: SummaryPickupRequestBody.Stage.StagePayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys are skipped along with their values, and a duplicate key keeps the
            // last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    payload = stagePayloadAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("payload", "payload", reader)
                }
            }
        }
        reader.endObject()

        // These checks throw on absence and also let the compiler treat both locals as non-null in
        // the constructor call below.
        name ?: throw ConstructorDefaultMarker.missingProperty("name", "name", reader)
        payload ?: throw ConstructorDefaultMarker.missingProperty("payload", "payload", reader)

        return SummaryPickupRequestBody.Stage(
            name = name,
            payload = payload,
        )
    }

    /**
     * Writes name first and then payload, and delegates the payload's inner structure to the
     * nested adapter.
     */
    override fun toJson(writer: JsonOutputWriter, value_: SummaryPickupRequestBody.Stage?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("payload")
            stagePayloadAdapter.toJson(writer, value_.payload)
            writer.endObject()
        } else {
            // A null stage cannot be written directly; wrapping the adapter with nullSafe is the
            // way to emit null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 52 is the exact length of the label string.
     */
    override fun toString(): String =
        CacheWriteAction.buildWithCapacity(52, "GeneratedJsonAdapter(SummaryPickupRequestBody.Stage)")
}
