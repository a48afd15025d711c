/*
 * Reads and writes SummaryEmptyRequestBody.Stage as a JSON object with a string name and a nested
 * payload. fromJson accepts the two keys in any order and skips unknown keys. It builds the Stage
 * only after the object ends, so absence is checked once at the end. The payload value goes to the
 * StagePayload adapter, which in turn descends into shipment. toJson writes name and then payload.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SummaryEmptyRequestBody_StageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryEmptyRequestBody.Stage>() {
    /**
     * Positions 0 and 1 are the values selectName returns, and they are what the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

    /**
     * The last argument names the property when Moshi reports that no adapter can be found for the
     * type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val stagePayloadAdapter: JsonAdapter<SummaryEmptyRequestBody.Stage.StagePayload> =
        moshi.adapter(
            SummaryEmptyRequestBody.Stage.StagePayload::class.java,
            emptySet(),
            "payload",
        )

    /**
     * A capacity of 51 is the exact length of the appended text: 21 + 29 + 1.
     */
    override fun toString(): String =
        StringBuilder(51)
            .apply { append("GeneratedJsonAdapter(SummaryEmptyRequestBody.Stage)") }
            .toString()

    override fun fromJson(reader: JsonReader): SummaryEmptyRequestBody.Stage {
        var name: String? = null
        var payload: SummaryEmptyRequestBody.Stage.StagePayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed whole, including any nested object value, so the
                    // loop stays aligned with the next key.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for name or payload throws unexpectedNull with the reader's
                    // path. A later duplicate key replaces the earlier value.
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                1 -> {
                    payload =
                        stagePayloadAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "payload",
                                "payload",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown here,
        // after the whole object has been read.
        return SummaryEmptyRequestBody.Stage(
            name = name ?: throw missingProperty("name", "name", reader),
            payload = payload ?: throw missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SummaryEmptyRequestBody.Stage?,
    ) {
        // A null Stage cannot be written directly; callers needing that must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("payload")
        stagePayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
