/*
 * Reads and writes ApiErrorDetail as a JSON object with the keys code, message, hash and type, all
 * through one shared nullable String adapter from Moshi.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class ApiErrorDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorDetail>() {
    /**
     * selectName returns indexes in this order, so the when branches 0 to 3 must keep the same
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "hash", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "code"
    )

    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("ApiErrorDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiErrorDetail {
        var code: String? = null
        var message: String? = null
        var hash: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra server fields
            // do not stop decoding.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, and a key never seen leaves its
                // field null, so {} decodes to all nulls.
                0 -> code = this.nullableStringAdapter.fromJson(reader)
                1 -> message = this.nullableStringAdapter.fromJson(reader)
                2 -> hash = this.nullableStringAdapter.fromJson(reader)
                3 -> type = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiErrorDetail(
            code = code,
            message = message,
            hash = hash,
            type = type
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: ApiErrorDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in a fixed order; whether a null field appears as null
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("hash")
        this.nullableStringAdapter.toJson(writer, value_.hash)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
