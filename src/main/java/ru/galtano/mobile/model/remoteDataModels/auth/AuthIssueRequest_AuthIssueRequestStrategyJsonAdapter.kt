/*
 * Reads and writes the strategy object of an auth issue request, a JSON object with a string type
 * and a nested payload object. The string and payload adapters are fetched from Moshi once, when
 * this adapter is built, and reused on every call. fromJson accepts keys in any order, keeps the
 * last value seen for each, and only after endObject checks that both were present. toJson writes
 * type and then payload. type accepts any string, so values other than byPhone or byFlashCall pass
 * through unchecked.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AuthIssueRequest_AuthIssueRequestStrategyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthIssueRequest.AuthIssueRequestStrategy>() {
    /**
     * The indexes match the when branches below: 0 for type, 1 for payload, and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val authIssueRequestStrategyPayloadAdapter: JsonAdapter<AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload> =
        moshi.adapter(
            AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload::class.java,
            emptySet(), "payload"
        )

    override fun fromJson(reader: JsonReader): AuthIssueRequest.AuthIssueRequestStrategy {
        var type_: String? = null
        var payload_: AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload? =
            null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@AuthIssueRequest_AuthIssueRequestStrategyJsonAdapter.options)) {
                // A null type throws unexpectedNull immediately instead of waiting for the end of
                // the object.
                0 -> type_ = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)

                1 -> payload_ =
                    authIssueRequestStrategyPayloadAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "payload",
                        "payload",
                        reader
                    )

                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned even when the
                    // unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"type":"byPhone"} leaves payload_ null, so this throws
        // missingProperty for payload.
        return AuthIssueRequest.AuthIssueRequestStrategy(
            type_ ?: throw missingProperty(
                "type",
                "type",
                reader
            ), payload_ ?: throw missingProperty("payload", "payload", reader)
        )
    }

    /**
     * Both fields are non-null in the class, so only the value itself needs a null check.
     */
    override fun toJson(writer: JsonWriter, value_: AuthIssueRequest.AuthIssueRequestStrategy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        authIssueRequestStrategyPayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthIssueRequest.AuthIssueRequestStrategy)"
}
