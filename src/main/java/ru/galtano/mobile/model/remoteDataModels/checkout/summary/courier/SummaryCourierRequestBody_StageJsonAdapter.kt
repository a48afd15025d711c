/*
 * Reads and writes SummaryCourierRequestBody.Stage as a JSON object with name and payload keys.
 * The name goes through Moshi's String adapter and the payload through the adapter Moshi supplies
 * for StagePayload. Both fields are required, so the object is built directly, with no mask or
 * reflective constructor.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.courier

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryCourierRequestBody_StageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SummaryCourierRequestBody.Stage>() {

    /**
     * Index 0 selects name and index 1 selects payload in fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val stagePayloadAdapter: JsonAdapter<SummaryCourierRequestBody.Stage.StagePayload> =
        moshi.adapter(SummaryCourierRequestBody.Stage.StagePayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): SummaryCourierRequestBody.Stage {
        var name: String? = null
        var payload: SummaryCourierRequestBody.Stage.StagePayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its entire value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the last value read wins. A JSON null throws immediately.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }

                1 -> {
                    payload = stagePayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                }
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object has been consumed, and name is reported
        // before payload when both are missing.
        return SummaryCourierRequestBody.Stage(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    /**
     * Writes name before payload. A null Stage is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SummaryCourierRequestBody.Stage?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("payload")
        stagePayloadAdapter.toJson(writer, value_.payload)

        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(53, "GeneratedJsonAdapter(SummaryCourierRequestBody.Stage)")
    }
}
